/*
 * Clicking buy starts an OrderCartLoadTask for the detail page's activity, but only when the page
 * reports it is ready to buy.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopDetailPageView;

public final class BuyClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public BuyClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    try
    {
      if (WeShopDetailPageView.isBuyReady(this.view))
      {
        ActionItem actionItem = new ActionItem();
        // Action type 250 carries no parameter, and the task is given 0 and nulls for its
        // remaining arguments.
        actionItem.actionType = 250;
        new OrderCartLoadTask(WeShopDetailPageView.getActivity(this.view), actionItem, 0, null, null, null).execute();
      }
    }
    catch (Exception e)
    {
      // Any failure in the readiness check or the task start is printed, and the click is dropped.
      e.printStackTrace();
    }
  }
}
