/*
 * WebView client for the image viewer that reports load errors as a long toast made of the error
 * string and the description. Page completion only defers to the default handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client2605853.ImageViewerActivity;
import cn.ralrotra.client2605853.R;

//图像预览浏览器客户端
public final class ImageViewerWebClient extends WebViewClient {
	
	private ImageViewerActivity activity;

	public ImageViewerWebClient(ImageViewerActivity activity) {

		super();
		this.activity = activity;
	}

	/**
	 * The toast needs the activity as its context and its string resources, which is why the
	 * client holds the activity.
	 */
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// 显示页面加载错误
		Toast.makeText(activity, activity.getString(R.string.error) + ": " + description, Toast.LENGTH_LONG).show();
	}

	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// 页面加载完毕
	}

}
