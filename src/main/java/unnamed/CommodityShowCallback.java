/*
 * Completion callback that, when onComplete fires, calls the detail view's static showDetail with
 * the view and its activity.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CommodityDetailPageView;

public final class CommodityShowCallback implements ListCompleteCallback {
	private CommodityDetailPageView detailView;

	public CommodityShowCallback(CommodityDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onComplete() {
		CommodityDetailPageView.showDetail(this.detailView,
				CommodityDetailPageView.getActivity(this.detailView));
	}
}
