package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopMyOrderView;

import java.util.ArrayList;
import java.util.Iterator;

public final class OrderListUpdater
  implements Runnable
{
  private WeShopMyOrderView listView;

  public OrderListUpdater(WeShopMyOrderView paramWeShopMyOrderView)
  {
    this.listView = paramWeShopMyOrderView;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.getLoadingView(this.listView).setVisibility(View.GONE);
    // An empty page skips the adapter update, but the loading flag is still reset below.
    if (WeShopMyOrderView.getResult(this.listView).items.size() > 0)
    {
      Iterator localIterator = WeShopMyOrderView.getResult(this.listView).items.iterator();
      while (localIterator.hasNext())
      {
        OrderGroup localOrderGroup = (OrderGroup)localIterator.next();
        WeShopMyOrderView.getOrders(this.listView).add(localOrderGroup);
      }
      if (WeShopMyOrderView.getPage(this.listView) > 1)
      {
        OrderListAdapter localOrderListAdapter2 = WeShopMyOrderView.getAdapter(this.listView);
        ArrayList localArrayList = WeShopMyOrderView.getOrders(this.listView);
        // Points the adapter at the orders list that holds the appended page.
        localOrderListAdapter2.items = localArrayList;
        WeShopMyOrderView.getAdapter(this.listView).notifyDataSetChanged();
      }
      else
      {
        // Page 1 builds a new adapter over the orders list.
        OrderListAdapter localOrderListAdapter1 = new OrderListAdapter(this.listView, WeShopMyOrderView.getActivity(this.listView), WeShopMyOrderView.getAdapterConfig(this.listView), WeShopMyOrderView.getOrders(this.listView));
        WeShopMyOrderView.setAdapter(this.listView, localOrderListAdapter1);
        WeShopMyOrderView.getListView(this.listView).setAdapter(WeShopMyOrderView.getAdapter(this.listView));
      }
    }
    // Runs on the UI thread after the list update, so the next scroll can load again.
    WeShopMyOrderView.setLoading(this.listView, false);
  }
}
