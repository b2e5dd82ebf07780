/*
 * Background job that loads the commodity detail page and routes the outcome to the view. It
 * returns at once if the view's loading flag is set; otherwise it sets the flag and stores the
 * fetched page info on the view. A successful result renders the content and dismisses the loading
 * dialog. A failed result is posted to the handler as a CommodityResultPoster, and an exception is
 * posted as a CommodityErrorDialog.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CommodityDetailPageView;

// 加载网页详情
public final class CommodityHtmlLoadTask implements Runnable {
	final CommodityDetailPageView detailView;

	public CommodityHtmlLoadTask(CommodityDetailPageView detailPageView) {
		this.detailView = detailPageView;
	}

	@Override
	public final void run() {
		// Keeps a second run from starting a load while one is in progress, for example a retry
		// pressed twice.
		if (CommodityDetailPageView.isLoading(detailView))
			return;

		// 加载单品数据
		CommodityDetailPageView.setLoading(detailView, true);
		AppUtil.logDebug("AcmeDebug", "StartLoadingHtml");
		try {
			// The page info is stored on the view before the check, so CommodityRefreshCallback
			// later reads this same object.
			CommodityDetailPageView.setCurrentPageInfo(detailView, AppUtil.loadContentShow(
					CommodityDetailPageView.getActivity(detailView),
					CommodityDetailPageView.getActionItem(detailView).zid,
					CommodityDetailPageView.getActionItem(detailView).actionId, "",
					CommodityDetailPageView.getActionItem(detailView).actionParam, 1, 0, "", "",
					200, CommodityDetailPageView.getActionItem(detailView), true));
			AppUtil.logDebug("AcmeDebug", "EndLoadingHtml");
			// A failed result is not an exception, so the loading flag stays set and the result
			// goes to showLoadError on the handler's thread.
			if (!CommodityDetailPageView.getCurrentPageInfo(detailView).result.success) {
				// 显示错误提示
				LoadResult result = CommodityDetailPageView.getCurrentPageInfo(detailView).result;
				CommodityDetailPageView.getHandler(detailView).post(
						new CommodityResultPoster(this, result));
			} else {
				detailView.setUI(CommodityDetailPageView.getActivity(detailView),
						CommodityDetailPageView.getCurrentPageInfo(detailView).pageData.content);
				CommodityDetailPageView.getLoadingDialog(detailView).dismiss();
			}
		} catch (Exception err) {
			// Clearing the flag is what lets a later run, such as the retry button's, get past the
			// guard above.
			CommodityDetailPageView.setLoading(detailView, false);
			CommodityDetailPageView.getLoadingDialog(detailView).dismiss();
			CommodityDetailPageView.getHandler(detailView).post(
					new CommodityErrorDialog(this, err));
		}
	}
}
