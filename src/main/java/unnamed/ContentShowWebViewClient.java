/*
 * Page client for the content view's web view. Link clicks are routed through AppUtil.handleUrl.
 * In-view routes reload HTML on a worker thread, action routes open an action by index, group
 * routes are re-dispatched, and original URLs go back to the web view. Visited pages feed the
 * view's own history, and a finished page re-enables images and updates the forward button.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.ContentShowView;

// webview客户端
public final class ContentShowWebViewClient extends WebViewClient {

	final ContentShowView contentView;
	private ActionSource actions;

	public ContentShowWebViewClient(ContentShowView view, ActionSource source) {
		this.contentView = view;
		this.actions = source;
	}

	@Override
	public final void onReceivedSslError(final WebView view,
			SslErrorHandler handler, SslError error) {
		// Any SSL error cancels the load.
		handler.cancel();
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		contentView.mHandler.post(new ContentErrorRunnable(this, description));
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		  AppUtil.logDebug("PortalDebug", "onPageStarted:" + url);
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		if (!isReload) {
			contentView.historyforward.clear();
			if (contentView.IsOrgURL) {
				// Only URLs that both carry Jump.aspx? and start with the server URL are left out;
				// all others are pushed.
				if ((url.indexOf("Jump.aspx?") < 0
						|| !(url
								.startsWith(ApiConfig.getServerUrl(view
										.getContext(), ""))))) {
					contentView.historyback.push(new HistoryEntry(url, false, true));
				}
			}
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		AppUtil.logDebug("PortalDebug", "onPageFinished");

		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);

		// Forward looks enabled when the view's own forward stack has more than one entry or the
		// web view can go forward.
		if (contentView.historyforward.size() > 1 || contentView.webView.canGoForward()) {
			contentView.forward.setImageResource(R.drawable.browserforward);
		} else {
			contentView.forward.setImageResource(R.drawable.browserforward_dis);
		}

		PageLoadTask task = new PageLoadTask(contentView.context, url, 0);
		task.execute(new Object[0]);
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlRoute route = AppUtil.handleUrl(contentView.context, url);
		// Stored before routing so that doUpdateVisitedHistory knows whether to record the page.
		contentView.IsOrgURL = route.isOrgUrl;
		if (route.loadInView) {
			if (!route.url.equals("")) {
				contentView.url = route.url;
			}
			if (!route.navId.equals("")) {
				contentView.NavID = route.navId;
			}

			// 加载html
			new Thread(contentView.loadContent).start();
			contentView.mHandler.post(new ShowLoadingRunnable(this));

		} else if (route.type == ActionType.ACTION) {// 调用设定内容为动作的启动方法
			// The param is an index into the action list; out of range does nothing, e.g. param 3
			// with 3 actions.
			if (actions.actions.size() > Integer.parseInt(route.param)) {
				ActionItem action = (ActionItem) actions.actions
						.get(Integer.parseInt(route.param));
				AlertHelper.openAction(contentView.context, action, null);
			}
		} else if (route.isOrgUrl) {
			super.shouldOverrideUrlLoading(view, url);
			// Returning false lets the web view load the original URL itself.
			return false;
		} else if (route.type == ActionType.ACTIONGROUP) {
			int aid = Integer.parseInt(route.param);
			AppUtil.handleUrl(contentView.context, "actionitems:" + aid);
			return true;
		}
		// Returning true stops the web view from loading the URL on its own.
		return true;
	}

}
