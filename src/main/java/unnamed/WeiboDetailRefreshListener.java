/*
 * Callback that, on a list reset, asks the view's activity to update the page from the detail data
 * already stored on the view.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeiboDetailPageView;

public final class WeiboDetailRefreshListener implements ListResetCallback {
	private WeiboDetailPageView view;
	
	public WeiboDetailRefreshListener(WeiboDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void onReset() {
		WeiboDetailPageView.getActivity(view).updatePage(WeiboDetailPageView.getDetail(view));
	}
}
