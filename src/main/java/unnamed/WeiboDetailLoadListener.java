/*
 * Callback that refreshes the detail view's list through its activity whenever the list reports
 * completion.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeiboDetailPageView;

public final class WeiboDetailLoadListener implements ListCompleteCallback {
	private WeiboDetailPageView view;
	
	public WeiboDetailLoadListener(WeiboDetailPageView view) {
		this.view = view;
	}	
	
	@Override
	public final void onComplete() {
		WeiboDetailPageView.refreshList(this.view, WeiboDetailPageView.getActivity(this.view));
	}
}
