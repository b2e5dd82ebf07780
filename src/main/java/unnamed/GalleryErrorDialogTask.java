/*
 * Shows a warning dialog carrying the message of a GalleryLoadTask exception. Retry reruns that
 * task through GalleryRetryOnClickListener, and finish closes the activity through
 * GalleryFinishOnClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.CListGalleryView;

/**
 * 错误 Alert 弹窗
 */
final class GalleryErrorDialogTask implements Runnable {
	
	/**
	 * Package-visible so both button listeners reach the gallery view as
	 * parent.parent.galleryView.
	 */
	final GalleryLoadTask parent;
	private Exception error;

	/**
	 * 构造方法
	 * @param parent 父节点
	 * @param err 异常参数
	 */
	GalleryErrorDialogTask(GalleryLoadTask parent, Exception err) {
		this.parent = parent;
		this.error = err;
	}

	/**
	 * 开始执行
	 */
	@Override
	public final void run() {
		// Any exception while building or showing the dialog is swallowed.
		try {
			new AlertDialog.Builder(CListGalleryView.getActivity(parent.galleryView))
			.setIcon(R.drawable.icon_warning)
			.setTitle(R.string.common_dialog_title_warning)
			.setMessage(error.getMessage())
			.setPositiveButton(R.string.common_button_retry, new GalleryRetryOnClickListener(this))
			.setNegativeButton(R.string.common_button_finish, new GalleryFinishOnClickListener(this))
			.show();
		} catch (Exception ex) {}
	}
	
}
