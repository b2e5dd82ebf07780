/*
 * Built once per row with that row's order. A tap builds an order-detail ActionItem carrying the
 * order's id and title, then hands it to AlertHelper.openAction with the adapter's activity and
 * the list's action listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopMyOrderView;

/** Opens the detail of the order of a tapped row (action 233, "OrderID=id"). */
public final class OrderRowClickListener implements View.OnClickListener {
	private OrderListAdapter adapter;
	private OrderGroup order;

	public OrderRowClickListener(OrderListAdapter adapter,OrderGroup order){
		this.adapter=adapter;
		this.order=order;
	}

	@Override
	public final void onClick(View v){
		ActionItem item=new ActionItem();
		item.actionType=ActionItem.TYPE_ORDER_DETAIL;
		// For example, order 57 gives the param "OrderID=57".
		item.actionParam="OrderID="+order.id;
		item.title=order.title;
		AlertHelper.openAction(adapter.activity,item,WeShopMyOrderView.getActionListener(adapter.listView),null,null);
	}
}
