/*
 * Closes the image viewer by finishing its activity when the button is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.ImageViewerActivity;

// 图像预览关闭按钮点击事件监听
public final class ImageViewerCloseClickListener implements View.OnClickListener {

	private ImageViewerActivity activity;

	public ImageViewerCloseClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}

}
