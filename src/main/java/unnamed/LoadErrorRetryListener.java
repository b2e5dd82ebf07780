/*
 * Retry button of the load-error dialog. It starts the view's load runnable on a new thread and
 * shows the loading dialog again, since HtmlLoadRunnable's exception path had dismissed it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.WeiboDetailPageView;

final class LoadErrorRetryListener implements DialogInterface.OnClickListener {
	private LoadErrorDialogRunnable runnable;
	
	LoadErrorRetryListener(LoadErrorDialogRunnable runnable) {
		this.runnable = runnable;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		(new Thread(WeiboDetailPageView.getLoadRunnable(runnable.loader.view))).start();
		WeiboDetailPageView.getLoadingDialog(runnable.loader.view).show();
	}
}
