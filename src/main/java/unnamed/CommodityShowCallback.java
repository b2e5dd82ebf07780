package unnamed;

import cn.ralrotra.client2605853.view.CommodityDetailPageView;

public final class CommodityShowCallback implements ListCompleteCallback {
	private CommodityDetailPageView u;

	public CommodityShowCallback(CommodityDetailPageView u) {
		this.u = u;
	}

	@Override
	public final void onComplete() {
		// On completion, the detail view shows its detail in its own activity.
		CommodityDetailPageView.showDetail(this.u,
				CommodityDetailPageView.getActivity(this.u));
	}
}
