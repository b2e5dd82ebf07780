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
    private HtmlPageInitializer holder;
    HtmlChromeClient(HtmlPageInitializer initializer, WebChromeClient webChromeClient)
    {
    	super(webChromeClient);
    	holder = initializer;
    }

	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType, String capture) {
		HtmlModeActivity.setFileCallback(holder.loader.activity,uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		holder.loader.activity.startActivityForResult(Intent.createChooser(i, holder.loader.activity.getString(R.string.choose_file_title)),
				1);
	}

	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType) {
		HtmlModeActivity.setFileCallback(holder.loader.activity,uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		holder.loader.activity.startActivityForResult(Intent.createChooser(i, holder.loader.activity.getString(R.string.choose_file_title)),
				1);
	}

	public final void openFileChooser(ValueCallback uploadMsg) {
		if (HtmlModeActivity.getFileCallback(holder.loader.activity)==null){
			HtmlModeActivity.setFileCallback(holder.loader.activity, uploadMsg);      
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			holder.loader.activity.startActivityForResult(
					Intent.createChooser(i, holder.loader.activity.getString(R.string.file_browser)), 1);
		}
	}
	
	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(holder.loader.activity)
		.setTitle(R.string.confirm_title).setMessage(message)
		.setNegativeButton(R.string.close_btn, new AlertCloseListener(this));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		result.cancel();
		return true;
	}

}
