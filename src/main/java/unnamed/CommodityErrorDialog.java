/*
 * Runnable posted to the detail view's handler after the load task throws. It shows a warning
 * dialog with the exception's message. The retry button reruns the load, and the finish button
 * closes the view's activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.CommodityDetailPageView;

final class CommodityErrorDialog implements Runnable {
	/**
	 * Package-visible so that both button listeners can reach the detail view through the task.
	 */
	final CommodityHtmlLoadTask task;
	private Exception ex;

	CommodityErrorDialog(CommodityHtmlLoadTask task, Exception err) {
		this.task = task;
		this.ex = err;
	}

	@Override
	public final void run() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					CommodityDetailPageView.getActivity(this.task.detailView));
			builder.setIcon(R.drawable.icon_warning)
					.setTitle(R.string.common_dialog_title_warning).setMessage(ex.getMessage())
					.setPositiveButton(R.string.common_button_retry,
							new CommodityRetryListener(this))
					.setNegativeButton(R.string.common_button_finish,
							new CommodityErrorExitListener(this));
			builder.show();
		} catch (Exception err) {
			err.printStackTrace();
		}
	}
}
