/*
 * On every touch, shows the viewer's controls. On press or release, it also gives the touched view
 * focus if the view lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2605853.ImageViewerActivity;

//图像预览项焦点处理事件补助
public final class ImageViewerFocusTouchListener implements View.OnTouchListener {
	
	private ImageViewerActivity activity;

	public ImageViewerFocusTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		// 显示图像预览控制按钮
		activity.controller.showControls();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			// 如果视图没有焦点
			if (!v.hasFocus()) {
				// 设置视图焦点
				v.requestFocus();
			}
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch and click handling
		// still runs.
		return false;
	}

}
