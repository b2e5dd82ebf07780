/*
 * WebChromeClient for HtmlModeActivity that handles file uploads from web pages and JavaScript
 * alerts. Each openFileChooser overload stores the upload callback in the activity and launches a
 * system chooser with request code 1, so the result arrives in the activity's onActivityResult
 * with that code. Alerts are shown as a native dialog instead of the WebView's own.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2605853.HtmlModeActivity;
import cn.ralrotra.client2605853.MyWebChromeClient;
import cn.ralrotra.client2605853.R;

final class HtmlChromeClient extends MyWebChromeClient {
    private HtmlPageInitializer initializer;
    HtmlChromeClient(HtmlPageInitializer initializer, WebChromeClient webChromeClient)
    {
    	super(webChromeClient);
    	this.initializer = initializer;
    }

	/**
	 * The accept type and capture hint are not read; this chooser always offers images.
	 */
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType, String capture) {
		HtmlModeActivity.setFileCallback(initializer.loader.activity,uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		initializer.loader.activity.startActivityForResult(Intent.createChooser(i, initializer.loader.activity.getString(R.string.choose_file_title)),
				1);
	}

	/**
	 * Same as above without the capture argument, and it also replaces any stored callback.
	 */
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType) {
		HtmlModeActivity.setFileCallback(initializer.loader.activity,uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		initializer.loader.activity.startActivityForResult(Intent.createChooser(i, initializer.loader.activity.getString(R.string.choose_file_title)),
				1);
	}

	/**
	 * Unlike the two overloads above, this one starts a chooser only when no callback is pending,
	 * and it accepts any type; a second call while one is pending does nothing.
	 */
	public final void openFileChooser(ValueCallback uploadMsg) {
		if (HtmlModeActivity.getFileCallback(initializer.loader.activity)==null){
			HtmlModeActivity.setFileCallback(initializer.loader.activity, uploadMsg);      
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			initializer.loader.activity.startActivityForResult(
					Intent.createChooser(i, initializer.loader.activity.getString(R.string.file_browser)), 1);
		}
	}
	
	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		// The page's message appears in a dialog that only its close button can dismiss, since
		// cancelling is disabled.
		AlertDialog.Builder builder = new AlertDialog.Builder(initializer.loader.activity)
		.setTitle(R.string.confirm_title).setMessage(message)
		.setNegativeButton(R.string.close_btn, new AlertCloseListener(this));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// The JS result is cancelled right away rather than when the dialog closes, so the script
		// resumes without waiting for the user.
		result.cancel();
		// Returning true tells the WebView that the alert was handled, so it shows no dialog of
		// its own.
		return true;
	}

}
