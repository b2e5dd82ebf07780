/*
 * Click handler that returns to the main activity. With CLEAR_TOP and SINGLE_TOP, the activities
 * above an existing main activity are finished and that instance receives the Intent, instead of a
 * new one being created.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.main;
import cn.ralrotra.client2605853.view.WeShopMyOrderView;

public final class OrderToMainClickListener
  implements View.OnClickListener
{
  private WeShopMyOrderView view;

  public OrderToMainClickListener(WeShopMyOrderView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(WeShopMyOrderView.getActivity(this.view), main.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    WeShopMyOrderView.getActivity(this.view).startActivity(intent);
  }
}
