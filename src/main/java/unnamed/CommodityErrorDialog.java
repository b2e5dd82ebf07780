package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2605853.view.CommodityDetailPageView;

/**
 * Shows the load exception's message with retry and exit buttons; failures while building or
 * showing the dialog are only printed.
 */
final class CommodityErrorDialog implements Runnable {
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
			builder.setIcon(2130837655)
					.setTitle(2131165223).setMessage(ex.getMessage())
					.setPositiveButton(2131165222,
							new CommodityRetryListener(this))
					.setNegativeButton(2131165224,
							new CommodityErrorExitListener(this));
			builder.show();
		} catch (Exception err) {
			err.printStackTrace();
		}
	}
}
