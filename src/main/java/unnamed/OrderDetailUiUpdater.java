/*
 * Shows the failed detail status message on the detail page. OrderDetailLoader posts this to the
 * page's handler after storing a result whose status is not successful.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopOrderDetailPage;

final class OrderDetailUiUpdater implements Runnable
  {

   private OrderDetailLoader loader;

    OrderDetailUiUpdater(OrderDetailLoader loader)
    {
      this.loader = loader;
    }

    public final void run()
    {
      WeShopOrderDetailPage.showMessage(
          this.loader.page,
          WeShopOrderDetailPage.getActivity(this.loader.page),
          WeShopOrderDetailPage.getDetailResult(this.loader.page).status.message);
    }
  }
