/*
 * Starts order payment for a clicked row, using the row's logo index as the pay type. Index 1
 * starts the task only when PayPermissionChecker reports it available. Index 2 first shows a
 * progress dialog and stores it on the activity. Any other index does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client2605853.WeShopPayActivity;

// 点击项目
final class WeShopPayItemClickListener implements View.OnClickListener {
	private WeShopPayAdapter adapter;
	private int position;

	WeShopPayItemClickListener(WeShopPayAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		switch (((WeShopPayItem) adapter.items.get(position)).logoIndex) {
		case 1:
			if (new PayPermissionChecker(adapter.activity).isAvailable()) {
				// The task gets both the order id list and the single order id, read from the
				// activity at click time.
				new WeShopPayTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity),
						WeShopPayActivity.getOrderId(adapter.activity), adapter.context,
						((WeShopPayItem) adapter.items.get(position)).logoIndex).execute();
			}
			break;
		case 2:
			ProgressDialog dialog = ProgressDialog.show(adapter.activity, "", adapter.activity.getString(2131165261));
			WeShopPayActivity.setProgressDialog(adapter.activity, dialog);
			new WeShopPayTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity),
					WeShopPayActivity.getOrderId(adapter.activity), adapter.context,
					((WeShopPayItem) adapter.items.get(position)).logoIndex).execute();
			break;
		}
	}
}
