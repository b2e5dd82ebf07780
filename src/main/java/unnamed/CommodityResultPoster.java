package unnamed;

import cn.ralrotra.client2605853.view.CommodityDetailPageView;

/**
 * Runs on the detail view's handler to show the failed load result.
 */
final class CommodityResultPoster implements Runnable {
	private CommodityHtmlLoadTask u;
	private LoadResult r;

	CommodityResultPoster(CommodityHtmlLoadTask u, LoadResult r) {
		this.u = u;
		this.r = r;
	}

	@Override
	public final void run() {
		this.u.detailView.showLoadError(CommodityDetailPageView.getActivity(this.u.detailView),
				this.r);
	}
}
