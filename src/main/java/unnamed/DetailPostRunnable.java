/*
 * Shows a failed list load's status on the detail view; DetailLoadRunnable posts it through the
 * view's handler, so showError runs on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeiboDetailPageView;

final class DetailPostRunnable implements Runnable {
	private DetailLoadRunnable runnable;
	private LoadResult result;
	
	DetailPostRunnable(DetailLoadRunnable runnable, LoadResult result) {
		this.runnable = runnable;
		this.result = result;
	}
	
	@Override
	public final void run() {
		runnable.view.showError(WeiboDetailPageView.getActivity(runnable.view), result);
	}
}
