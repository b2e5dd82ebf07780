/*
 * Runnable that the load task posts when the loaded page reports failure; on the handler's thread
 * it passes that failed result to the view's showLoadError.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CommodityDetailPageView;

final class CommodityResultPoster implements Runnable {
	private CommodityHtmlLoadTask task;
	private LoadResult result;

	CommodityResultPoster(CommodityHtmlLoadTask task, LoadResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		this.task.detailView.showLoadError(CommodityDetailPageView.getActivity(this.task.detailView),
				this.result);
	}
}
