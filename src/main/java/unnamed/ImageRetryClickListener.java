/*
 * Each tap starts a new ImageRetryTask for the viewer activity's current source id, which loads
 * the image data again.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.ImageViewerActivity;

// 图像重试点击事件监听类
final class ImageRetryClickListener implements View.OnClickListener {

	private ImageGridAdapter adapter;

	ImageRetryClickListener(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		// 重试读取图像数据
		new ImageRetryTask(adapter.activity, ImageViewerActivity.getSourceId(adapter.activity)).execute();
	}

}
