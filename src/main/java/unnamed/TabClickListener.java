/*
 * Sends the detail page back to tab 0 whenever the attached view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopDetailPageView;

public final class TabClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public TabClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    this.view.setTab(0);
  }
}
