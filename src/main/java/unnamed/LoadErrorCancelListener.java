/*
 * Finish button of the load-error dialog; it closes the activity hosting the detail view, reached
 * through the dialog runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.WeiboDetailPageView;

final class LoadErrorCancelListener implements DialogInterface.OnClickListener {
	private LoadErrorDialogRunnable runnable;
	
	LoadErrorCancelListener(LoadErrorDialogRunnable runnable) {
		this.runnable = runnable;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		WeiboDetailPageView.getActivity(runnable.loader.view).finish();
	}
}
