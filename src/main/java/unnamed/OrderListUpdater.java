/*
 * Applies a finished order load to the order view. It hides the loading view, appends the result's
 * order groups to the view's orders list, and then either refreshes or creates the adapter. It
 * clears the loading flag at the end. It touches views, so it must run on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopMyOrderView;

import java.util.ArrayList;
import java.util.Iterator;

public final class OrderListUpdater
  implements Runnable
{
  private WeShopMyOrderView listView;

  public OrderListUpdater(WeShopMyOrderView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.getLoadingView(this.listView).setVisibility(View.GONE);
    // With an empty result nothing is appended and the adapter is left alone, but the loading flag
    // below is still cleared.
    if (WeShopMyOrderView.getResult(this.listView).items.size() > 0)
    {
      Iterator iterator = WeShopMyOrderView.getResult(this.listView).items.iterator();
      while (iterator.hasNext())
      {
        OrderGroup order = (OrderGroup)iterator.next();
        WeShopMyOrderView.getOrders(this.listView).add(order);
      }
      // For page 2 and beyond, the adapter is pointed at the orders list again before the notify,
      // so it shows the appended groups.
      if (WeShopMyOrderView.getPage(this.listView) > 1)
      {
        OrderListAdapter adapter = WeShopMyOrderView.getAdapter(this.listView);
        ArrayList orders = WeShopMyOrderView.getOrders(this.listView);
        adapter.items = orders;
        WeShopMyOrderView.getAdapter(this.listView).notifyDataSetChanged();
      }
      else
      {
        // On page 1 a new adapter over the orders list replaces any old one and is attached to the
        // ListView.
        OrderListAdapter adapter = new OrderListAdapter(this.listView, WeShopMyOrderView.getActivity(this.listView), WeShopMyOrderView.getAdapterConfig(this.listView), WeShopMyOrderView.getOrders(this.listView));
        WeShopMyOrderView.setAdapter(this.listView, adapter);
        WeShopMyOrderView.getListView(this.listView).setAdapter(WeShopMyOrderView.getAdapter(this.listView));
      }
    }
    // The flag is cleared on every path, so OrderScrollListener can start the next page.
    WeShopMyOrderView.setLoading(this.listView, false);
  }
}
