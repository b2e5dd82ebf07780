/*
 * Shows a warning dialog with the exception's message after a content load throws;
 * HtmlLoadRunnable posts it through the view's handler. Retry starts the view's load runnable
 * again, and Finish closes the activity. A failure to build or show the dialog is only logged.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeiboDetailPageView;

final class LoadErrorDialogRunnable implements Runnable {
	final HtmlLoadRunnable loader;
	private Exception error;
	
	LoadErrorDialogRunnable(HtmlLoadRunnable loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}
	
	@Override
	public final void run() {
		try {
			(new AlertDialog.Builder(WeiboDetailPageView.getActivity(loader.view)))
			.setIcon(R.drawable.icon_warning)
			.setTitle(R.string.common_dialog_title_warning)
			.setMessage(this.error.getMessage())
			.setPositiveButton(R.string.common_button_retry, new LoadErrorRetryListener(this))
			.setNegativeButton(R.string.common_button_finish, new LoadErrorCancelListener(this))
			.show();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
}
