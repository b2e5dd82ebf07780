/*
 * Holds the loader and its failure until run. run then hands WeShopOrderDetailPage.showMessage the
 * loader's page, that page's activity and the exception's message.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopOrderDetailPage;

/** Shows why the order's detail could not be reloaded. */
final class OrderDetailErrorUpdater implements Runnable {
	private OrderDetailLoader loader;
	private Exception exception;

	OrderDetailErrorUpdater(OrderDetailLoader loader,Exception exception){
		this.loader=loader;
		this.exception=exception;
	}

	@Override
	public final void run(){
		WeShopOrderDetailPage.showMessage(loader.page,WeShopOrderDetailPage.getActivity(loader.page),exception.getMessage());
	}
}
