package unnamed;

import cn.ralrotra.client2605853.view.WeShopMyOrderView;

/**
 * Fetches one page of 20 orders for the activity's actionParam off the UI thread.
 */
public final class OrderLoadTask
  implements Runnable
{
  final WeShopMyOrderView listView;

  public OrderLoadTask(WeShopMyOrderView listView)
  {
    this.listView = listView;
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
        // A failed page is asked for again by a later scroll, as after an exception below.
        WeShopMyOrderView.setPage(this.listView, Math.max(1, WeShopMyOrderView.getPage(this.listView) - 1));
        WeShopMyOrderView.setLoading(this.listView, false);
        WeShopMyOrderView.getHandler(this.listView).post(new OrderLoadSuccessTask(this));
        return;
      }
      WeShopMyOrderView.onLoadFinished(this.listView);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // The page number goes back and the loading flag is cleared so a later scroll can retry.
      WeShopMyOrderView.setPage(this.listView, Math.max(1, WeShopMyOrderView.getPage(this.listView) - 1));
      WeShopMyOrderView.setLoading(this.listView, false);
      WeShopMyOrderView.getHandler(this.listView).post(new OrderLoadErrorTask(this, e));
    }
  }
}
