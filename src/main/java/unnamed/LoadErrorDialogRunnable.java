package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2605853.view.WeiboDetailPageView;

/**
 * Posted after a load exception. One button reloads through LoadErrorRetryListener, and the other
 * closes the host activity.
 */
final class LoadErrorDialogRunnable implements Runnable {
	final HtmlLoadRunnable loader;
	private Exception e;
	
	LoadErrorDialogRunnable(HtmlLoadRunnable loader, Exception e) {
		this.loader = loader;
		this.e = e;
	}
	
	@Override
	public final void run() {
		try {
			(new AlertDialog.Builder(WeiboDetailPageView.getHostActivity(loader.view)))
			.setIcon(2130837655)
			.setTitle(2131165223)
			.setMessage(this.e.getMessage())
			.setPositiveButton(2131165222, new LoadErrorRetryListener(this))
			.setNegativeButton(2131165224, new LoadErrorCancelListener(this))
			.show();
		}
		catch(Exception e1) {
			// An exception while building or showing the dialog is only printed.
			e1.printStackTrace();
		}
	}
}
