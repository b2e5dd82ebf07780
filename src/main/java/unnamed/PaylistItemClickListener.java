/*
 * Starts payment for a clicked row, using the row's logo index as the pay type. Index 1 starts the
 * task only when PayPermissionChecker reports it available. Index 2 first shows a progress dialog
 * and stores it on the activity. Any other index does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client2605853.PaylistActivity;

// 点击项目
final class PaylistItemClickListener implements View.OnClickListener {
	private PaylistAdapter adapter;
	private int position;

	PaylistItemClickListener(PaylistAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		switch (((PayItem) adapter.items.get(position)).logoIndex) {
		case 1:
			if (new PayPermissionChecker(adapter.activity).isAvailable()) {
				new PayGetTask(adapter.activity, adapter.activity.payItem, adapter.context, ((PayItem) adapter.items.get(position)).logoIndex).execute();
			}
			break;
		case 2:
			ProgressDialog dialog = ProgressDialog.show(adapter.activity, "", adapter.activity.getString(2131165261));
			PaylistActivity.setProgressDialog(adapter.activity, dialog);
			new PayGetTask(adapter.activity, adapter.activity.payItem, adapter.context, ((PayItem) adapter.items.get(position)).logoIndex).execute();
			break;
		}
	}
}
