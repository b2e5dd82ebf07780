/*
 * When the inner web view starts a download, it first asks the user in a two-button dialog. The
 * confirm listener receives the URL, and both listeners get this object so they can reach the web
 * view.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.InnerWebView;

/**
 * 内置webview上的下载监听器，下载前弹出询问提示
 */
public final class WebViewDownloadListener implements DownloadListener{

	final InnerWebView webView;
	
	public WebViewDownloadListener(InnerWebView view) {
		this.webView = view;
	}
	
	@Override
	public final void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(this.webView.context)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.attention)
				.setMessage(R.string.pagedownload)
				.setPositiveButton(R.string.z2001,
						new ConfirmWebDownloadListener(this, url))
				.setNegativeButton(R.string.z2002, new CancelWebDownloadListener(this))
				.show();
	}

}
