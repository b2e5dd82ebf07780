/*
 * Retry-button handler for the commodity error dialog: it shows the view's loading dialog again,
 * which the failed run dismissed, and starts the view's load task on a new thread, off the click
 * thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.CommodityDetailPageView;

final class CommodityRetryListener implements
		android.content.DialogInterface.OnClickListener {
	private CommodityErrorDialog errorDialog;

	CommodityRetryListener(CommodityErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CommodityDetailPageView.getLoadingDialog(
                this.errorDialog.task.detailView).show();
		new Thread(CommodityDetailPageView.getLoadTask(
                this.errorDialog.task.detailView)).start();
	}
}
