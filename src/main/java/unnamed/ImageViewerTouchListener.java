/*
 * Shows the viewer controls on any touch. It returns false, so the event is not consumed and the
 * view's normal handling continues.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2605853.ImageViewerActivity;

//图像查看界面触屏事件监听
public final class ImageViewerTouchListener implements View.OnTouchListener {

	private ImageViewerActivity activity;

	public ImageViewerTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		// 显示图像查看控制按钮
		activity.controller.showControls();
		return false;
	}

}
