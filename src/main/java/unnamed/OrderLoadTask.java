package unnamed;

import cn.ralrotra.client2605853.view.WeShopMyOrderView;

/**
 * Fetches one page of 20 orders for the activity's actionParam off the UI thread.
 */
public final class OrderLoadTask
  implements Runnable
{
  final WeShopMyOrderView listView;

  public OrderLoadTask(WeShopMyOrderView paramWeShopMyOrderView)
  {
    this.listView = paramWeShopMyOrderView;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.setLoading(this.listView, true);
    try
    {
      WeShopMyOrderView.setResult(this.listView, AppUtil.getOrders(WeShopMyOrderView.getActivity(this.listView), WeShopMyOrderView.getActivity(this.listView).actionItem.actionParam, 20, WeShopMyOrderView.getPage(this.listView)));
      if (!WeShopMyOrderView.getResult(this.listView).status.success)
      {
        WeShopMyOrderView.getHandler(this.listView).post(new OrderLoadSuccessTask(this));
        return;
      }
      WeShopMyOrderView.onLoadFinished(this.listView);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // The loading flag is cleared so a later scroll can retry.
      WeShopMyOrderView.setLoading(this.listView, false);
      WeShopMyOrderView.getHandler(this.listView).post(new OrderLoadErrorTask(this, localException));
    }
  }
}
