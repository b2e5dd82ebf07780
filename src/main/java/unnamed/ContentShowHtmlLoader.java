/*
 * Loads the content view's generated HTML into its web view as UTF-8 text/html with an empty base
 * URL.
 */
package unnamed;

import cn.ralrotra.client2605853.view.ContentShowView;

public final class ContentShowHtmlLoader implements Runnable {
	
	private ContentShowView contentView;
	
	public ContentShowHtmlLoader(ContentShowView view) {
		this.contentView = view;
	}
	
	@Override
	public final void run() {
		try {
			// Blocking network images first lets the text render without waiting on image fetches;
			// they stay off until re-enabled.
			contentView.webView.getSettings().setBlockNetworkImage(true);// 禁止加载网络图片
			AppUtil.logDebug("PortalDebug", "ReadyLoadData");
			contentView.webView.loadDataWithBaseURL("", contentView.getHtml(), "text/html",
					"utf-8", "");
			AppUtil.logDebug("PortalDebug", "StartLoadData");
		} catch (Exception e) {
		}
	}
	
}
