/*
 * Opens the full image viewer for the image in the preview dialog, passing its id as the SourceID
 * extra, and then finishes the dialog activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.ImageViewDialogActivity;
import cn.ralrotra.client2605853.ImageViewerActivity;

//图像预览点击事件监听类
public final class ImageDialogClickListener implements View.OnClickListener {

	private ImageViewDialogActivity activity;

	public ImageDialogClickListener(ImageViewDialogActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		// 传递原始信息ID
		intent.putExtra("SourceID", ImageViewDialogActivity.getImageId(activity));
		// The dialog is finished right after this, so going back from the viewer does not return
		// to it.
		activity.startActivity(intent);
		// 关闭图片预览对话框
		activity.finish();
	}

}
