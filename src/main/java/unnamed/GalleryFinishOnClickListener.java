package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.CListGalleryView;

/**
 * 结束按钮点击监听器
 */
final class GalleryFinishOnClickListener implements DialogInterface.OnClickListener {
	
	private GalleryErrorDialogTask parent;

	/**
	 * 构造方法
	 * @param parent 父节点
	 */
	GalleryFinishOnClickListener(GalleryErrorDialogTask parent) {
		this.parent = parent;
	}

	/**
	 * 当操作被点击时
	 * @param dialog 弹窗
	 * @param which 类型
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Finishes the whole activity hosting the gallery view, reached through the error task's
		// GalleryLoadTask.
		CListGalleryView.getActivity(parent.parent.galleryView).finish();
	}
	
}
