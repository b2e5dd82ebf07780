/*
 * On click, shows a confirmation titled with the order's second action. OK hands this state, with
 * its owner and order, to OrderActionClickListener, and cancel just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2605853.R;

/** The second action of an order's row: asks first, then OrderActionClickListener runs it. */
public final class OrderActionState implements View.OnClickListener {
	final OrderListAdapter owner;
	final OrderGroup order;

	public OrderActionState(OrderListAdapter owner,OrderGroup order){
		this.owner=owner;
		this.order=order;
	}

	@Override
	public final void onClick(View v){
		// order.actions must hold at least two entries, or get(1) throws
		// IndexOutOfBoundsException.
		new AlertDialog.Builder(owner.activity).setTitle(((ActionItem)order.actions.get(1)).title).setMessage(R.string.order_action_confirm)
				.setPositiveButton(R.string.ok,new OrderActionClickListener(this)).setNegativeButton(R.string.order_cancel,null).show();
	}
}
