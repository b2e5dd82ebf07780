/*
 * Passes WebView load progress to the activity's window progress. The 0 to 100 value is multiplied
 * by 100 into the 0 to 10000 range that setProgress uses, so 45 becomes 4500.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2605853.ImageViewerActivity;

// 图像预览页面进度更新处理
public final class ImageViewerChromeClient extends WebChromeClient {
	
	private ImageViewerActivity activity;

	public ImageViewerChromeClient(ImageViewerActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onProgressChanged(WebView view, int newProgress) {
		// 更新进度值
		activity.setProgress(newProgress * 100);
	}
	
}
