/*
 * Reloads the order list from page 1 when a started screen returns result code 60235. Any other
 * result code is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2605853.view.WeShopMyOrderView;

public final class OrderActivityResultListener
  implements ActivityResultListener
{
  private WeShopMyOrderView listView;

  public OrderActivityResultListener(WeShopMyOrderView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // The request code is not checked. The orders list is cleared and the page set to 1 before the
    // load thread starts.
    if (resultCode == 60235)
    {
      WeShopMyOrderView.getOrders(this.listView).clear();
      WeShopMyOrderView.setPage(this.listView, 1);
      new Thread(WeShopMyOrderView.getLoadTask(this.listView)).start();
    }
  }
}
