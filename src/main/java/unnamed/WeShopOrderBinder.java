/*
 * When bind is called, passes a ReceiverRequest to the stored WeShopMyOrderView's onOrderReceived.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopMyOrderView;

public class WeShopOrderBinder {

	public final WeShopMyOrderView orderView;

	public WeShopOrderBinder(WeShopMyOrderView orderView) {
		this.orderView = orderView;
	}
	public void bind(ReceiverRequest req) {
		this.orderView.onOrderReceived(req);
	}
}
