/*
 * Returns from the finish screen to the main activity by starting main with the clear-top and
 * single-top flags.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.main;
import cn.ralrotra.client2605853.view.WeShopFinishView;

public final class MainClickListener
  implements View.OnClickListener
{
  private WeShopFinishView view;

  public MainClickListener(WeShopFinishView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
    // Activities above an existing main are closed and that instance is reused.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // With single top added, the kept main instance receives the intent through onNewIntent
    // instead of being recreated.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    WeShopFinishView.getActivity(this.view).startActivity(intent);
  }
}
