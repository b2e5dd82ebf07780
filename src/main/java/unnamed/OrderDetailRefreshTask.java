/*
 * Reloads the order detail page on a new thread, using the page's loader, when the returning
 * result code is 60235; other codes do nothing.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopOrderDetailPage;

final class OrderDetailRefreshTask implements Runnable
  {

   private OrderDetailResultListener listener;
   private int resultCode;

    OrderDetailRefreshTask(OrderDetailResultListener listener, int resultCode)
    {
      this.listener = listener;
      this.resultCode = resultCode;
    }

    public final void run()
    {
      if (resultCode == 60235)
        new Thread(WeShopOrderDetailPage.getLoader(this.listener.page)).start();
    }
  }
