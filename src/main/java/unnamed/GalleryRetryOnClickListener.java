/*
 * Retry button of GalleryErrorDialogTask: shows the gallery's existing progress dialog again and
 * reruns its load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.CListGalleryView;

/**
 * 重试按钮点击监听器
 */
final class GalleryRetryOnClickListener implements DialogInterface.OnClickListener {
	
	private GalleryErrorDialogTask parent;

	/**
	 * 构造方法
	 * @param parent 父节点
	 */
	GalleryRetryOnClickListener(GalleryErrorDialogTask parent) {
		this.parent = parent;
	}

	/**
	 * 当操作被点击时
	 * @param dialog 弹窗
	 * @param which 类型
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog is reused, not created, so it must already exist on the view.
		CListGalleryView.getProgressDialog(parent.parent.galleryView).show();
		Thread actionThread = new Thread(CListGalleryView.getLoadTask(parent.parent.galleryView));
		actionThread.start();
	}
	
}
