/*
 * Reset callback that asks the detail view's activity to update its page from the page info that
 * the load task last stored on the view.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CommodityDetailPageView;

public final class CommodityRefreshCallback implements ListResetCallback {
	private CommodityDetailPageView detailView;

	public CommodityRefreshCallback(CommodityDetailPageView detailPageView) {
		this.detailView = detailPageView;
	}

	@Override
	public final void onReset() {
		CommodityDetailPageView.getActivity(detailView)
				.updatePage(CommodityDetailPageView.getCurrentPageInfo(detailView));
	}
}
