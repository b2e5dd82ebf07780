/*
 * Shows a failed content load's status on the detail view; HtmlLoadRunnable posts it through the
 * view's handler instead of calling showError itself.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeiboDetailPageView;

final class HtmlPostRunnable implements Runnable {
	private HtmlLoadRunnable loader;
	private LoadResult result;
	
	HtmlPostRunnable(HtmlLoadRunnable loader, LoadResult result) {
		this.loader = loader;
		this.result = result;
	}
	
	@Override
	public final void run() {
		loader.view.showError(WeiboDetailPageView.getActivity(loader.view), result);
	}
}
