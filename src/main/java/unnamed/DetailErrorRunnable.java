/*
 * Posted to the detail view's handler by SaveDetailTask when a receiver update fails. It shows an
 * alert with the system-error title, the result's message and one back button handled by
 * ErrorDialogClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopReceiverAddressDetailView;

final class DetailErrorRunnable implements Runnable {
	private SaveDetailTask task;
	private LoadResult result;

	DetailErrorRunnable(SaveDetailTask task, LoadResult loadResult) {
		this.task = task;
		this.result = loadResult;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(this.task.owner.view)).setIcon(R.drawable.icon).
			setTitle(R.string.error_system).setMessage(result.message).setNeutralButton(
				R.string.button_back_text, new ErrorDialogClickListener(this)).show();
	}
}
