/*
 * Loads the detail page content through AppUtil.loadContentShow and renders it into the view. It
 * is guarded by the view's loading flag, so a run that finds the flag set does nothing. A failed
 * result is posted to the handler as HtmlPostRunnable. A thrown exception clears the flag,
 * dismisses the loading dialog and posts LoadErrorDialogRunnable. On success the flag is cleared
 * and the dialog dismissed after rendering.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeiboDetailPageView;

public final class HtmlLoadRunnable implements Runnable {
	final WeiboDetailPageView view;
	
	public HtmlLoadRunnable(WeiboDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		if(!WeiboDetailPageView.isLoading(this.view)) {
			WeiboDetailPageView.setLoading(this.view, true);
			
			AppUtil.logDebug("ZhuiDebug", "StartLoadingHtml");
			try {
				// The response is stored on the view before it is checked, so the view holds the
				// latest response even when it failed.
				WeiboDetailPageView.setDetail(this.view, AppUtil.loadContentShow(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getActionItem(this.view).zid, WeiboDetailPageView.getActionItem(this.view).actionId, "", WeiboDetailPageView.getActionItem(this.view).actionParam, 1, 0, "", "", 200, WeiboDetailPageView.getActionItem(this.view), true));
				AppUtil.logDebug("ZhuiDebug", "EndLoadingHtml");
				if(!WeiboDetailPageView.getDetail(this.view).result.success) { 
					LoadResult result = WeiboDetailPageView.getDetail(this.view).result;
					WeiboDetailPageView.getHandler(this.view).post(new HtmlPostRunnable(this, result));
				}
				else {
					WeiboDetailPageView.renderHtml(this.view, WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getDetail(this.view).pageData.content);

					WeiboDetailPageView.setLoading(this.view, false);
					WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
				}
			}
			catch(Exception e) {
				e.printStackTrace();
				WeiboDetailPageView.setLoading(this.view, false);
				WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
				
				// Show dialog
				WeiboDetailPageView.getHandler(this.view).post(new LoadErrorDialogRunnable(this, e));
			}
		}
	}
}
