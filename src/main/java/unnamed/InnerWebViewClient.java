/*
 * Page client for the inner web view. Errors and navigation updates are posted to the view's
 * handler. Visited URLs go onto the view's back stack. Finished pages sync cookies, re-enable
 * images and start a PageLoadTask. Links from one redirect host are handed to a specific installed
 * app when one is found, and other links are routed through AppUtil.handleUrl.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2605853.view.InnerWebView;

import java.util.List;

/**
 * 内置webview上与页面信息相关的客户端类，监听了页面的错误、历史更新、加载完成、跳转等事件
 */
public final class InnerWebViewClient extends WebViewClient {

	final InnerWebView webView;
	
	public InnerWebViewClient(InnerWebView view) {
		this.webView = view;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		webView.mHandler.post(new WebErrorRunnable(this, description));
	}

	@Override
	@TargetApi(8)
	public final void onReceivedSslError(WebView view,
			SslErrorHandler handler, SslError error) {
		handler.cancel();
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		// Only URLs that both carry Jump.aspx? and start with the server URL are left out of the
		// back stack.
		if (url.indexOf("Jump.aspx?") < 0
				|| (!url
						.startsWith(ApiConfig.getServerUrl(view
								.getContext(), "")))) {
			webView.historyback.push(new HistoryEntry(url, false, true));
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {

		view.getSettings().setBlockNetworkImage(false);
		webView.OrgTitle = view.getTitle();
		// A page without a title stores an empty string, so later readers get no null.
		if (webView.OrgTitle == null) {
			webView.OrgTitle = "";
		}
		webView.mHandler.post(new UpdateNavRunnable(this));

		// Writes cookies gathered by the page to persistent storage.
		CookieSyncManager.getInstance().sync();
		PageLoadTask task = new PageLoadTask(webView.context, url, 0);
		task.execute(new Object[0]);
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {

		UrlRoute route = AppUtil.handleUrl(webView.context, url);
		if (url.startsWith("http://redirect.simba.taobao.com")) {
			// 优先交给淘宝客户端打开
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			List<ResolveInfo> apps = webView.context.getPackageManager().queryIntentActivities(intent, 0);
			// Only the matching package is launched; with no match nothing is started.
			for (ResolveInfo rinfo : apps) {
				if (rinfo.activityInfo.packageName.equals("com.taobao.taobao")) {
					intent.setPackage(rinfo.activityInfo.packageName);
					webView.context.startActivity(intent);
					break;
				}
			}
			// Returning false lets the web view load the URL as well, whether or not the app
			// opened.
			return false;
		}

		if (route.isOrgUrl) {
			super.shouldOverrideUrlLoading(view, url);
			return false;
		} else if (route.type == ActionType.ACTIONGROUP) {
			 int groupId = Integer.parseInt(route.param);
			 AppUtil.handleUrl(webView.context, "actionitems:" + groupId);
		}
		// Returning true stops the web view from loading the URL; group routes were first
		// re-dispatched as an actionitems: URL.
		return true;
	}

}
