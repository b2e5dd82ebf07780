/*
 * Holds the submit view for OrderSubmitFetcher. Each call to load starts a new thread, so calling
 * it twice runs two fetchers.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopOrderSubmitView;

/** The loading of an order-submit page: its freight and coupon load on a thread of their own. */
public final class OrderSubmitPage {
	final WeShopOrderSubmitView view;

	public OrderSubmitPage(WeShopOrderSubmitView view){
		this.view=view;
	}

	public void load(){
		new Thread(new OrderSubmitFetcher(this)).start();
	}
}
