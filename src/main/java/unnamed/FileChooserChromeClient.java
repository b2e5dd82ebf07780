/*
 * Chrome client for the inner web view that answers page file inputs and JavaScript alerts. Each
 * openFileChooser form stores the page's callback on the web view and opens a system chooser with
 * request code 1, which ties the result to the pending upload. The two multi-argument forms offer
 * only images, and the one-argument form offers any type. Alerts appear as native dialogs.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2605853.MyWebChromeClient;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.InnerWebView;

/**
 * 内置webview的自定义WebChromeClient，用于处理文件选择事件
 */
public final class FileChooserChromeClient extends MyWebChromeClient {
	
	private InnerWebView webView;

	public FileChooserChromeClient(InnerWebView view, WebChromeClient webChromeClient) {
		super(webChromeClient);
		this.webView = view;
	}

	@Override
	@TargetApi(7)
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType, String capture) {
		// Overwrites any pending callback, unlike the one-argument form.
		this.webView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		this.webView.context.startActivityForResult(
				Intent.createChooser(i, this.webView.context.getString(R.string.filechooser)),
				1);

	}

	@Override
	@TargetApi(7)
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType) {
		this.webView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		this.webView.context.startActivityForResult(
				Intent.createChooser(i, this.webView.context.getString(R.string.filechooser)),
				1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
		// While a callback is pending, a new request is ignored.
		if (this.webView.mUploadMessage != null)
			return;
		this.webView.mUploadMessage = uploadMsg;

		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("*/*");
		this.webView.context.startActivityForResult(Intent.createChooser(i,
				this.webView.context.getString(R.string.filechooseraction)),
				1);
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder alertsBuilder = new AlertDialog.Builder(this.webView.context)
				.setTitle(R.string.attention).setMessage(message)
				.setNegativeButton(R.string.ok, new CancelJsListener(this));
		alertsBuilder.setCancelable(true);
		alertsBuilder.create();
		alertsBuilder.show();
		// The JS result is cancelled at once, so the page does not wait for the dialog to close.
		result.cancel();
		// Returning true marks the alert as handled, so the web view shows no dialog of its own.
		return true;
	}
	
}
