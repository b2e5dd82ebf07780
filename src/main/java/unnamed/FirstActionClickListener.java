/*
 * Opens order.actions[0] through AlertHelper, passing the action listener that WeShopMyOrderView
 * holds for adapter.listView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopMyOrderView;

/** Runs the first action of an order's row as it is. */
public final class FirstActionClickListener implements View.OnClickListener {
	private OrderListAdapter adapter;
	private OrderGroup order;

	public FirstActionClickListener(OrderListAdapter adapter,OrderGroup order){
		this.adapter=adapter;
		this.order=order;
	}

	@Override
	public final void onClick(View v){
		// The order must have at least one action, since get(0) throws on an empty list.
		AlertHelper.openAction(adapter.activity,(ActionItem)order.actions.get(0),WeShopMyOrderView.getActionListener(adapter.listView),null,null);
	}
}
