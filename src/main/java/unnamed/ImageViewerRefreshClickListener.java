/*
 * Passes a tap on the refresh button to the viewer controller's refresh.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.ImageViewerActivity;

//图像查看刷新点击事件监听类
public final class ImageViewerRefreshClickListener implements View.OnClickListener {

	private ImageViewerActivity activity;

	public ImageViewerRefreshClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.controller.refresh();
	}

}
