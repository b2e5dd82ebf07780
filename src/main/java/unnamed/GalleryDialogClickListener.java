/*
 * Handles a choice in the dialog shown for a CListGalleryView load result. The options are read as
 * result.actions first, then a retry entry unless result.noRetry is set, then any remaining
 * entries.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.CListGalleryView;

/**
 * 列表弹出对话框事件监听器
 */
public final class GalleryDialogClickListener implements DialogInterface.OnClickListener {
	
	private CListGalleryView galleryView;
	private LoadResult result;
	private Context context;
	private CharSequence[] options;

	/**
	 * 构造方法
	 * @param view 采收器
	 * @param result 结果
	 * @param context 锁入上下文
	 * @param options 选项
	 */
	public GalleryDialogClickListener(CListGalleryView view, LoadResult result, Context context, CharSequence[] options) {
		galleryView = view;
		this.result = result;
		this.context = context;
		this.options = options;
	}

	/**
	 * 当点击操作时
	 * @param dialog 对话框
	 * @param which 选项
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Actions open through the context passed in rather than an activity taken from the view.
		if (which < result.actions.size()) {
			AlertHelper.openAction(context, (ActionItem) result.actions.get(which), null);
		} else if (which == result.actions.size() && !result.noRetry) {
			// Retry reruns the load task on a new thread without showing a progress dialog; any
			// other index does nothing.
			Thread actionThread = new Thread(CListGalleryView.getLoadTask(galleryView));
			actionThread.start();
		} else {
			CharSequence[] choices = options;
		}
	}

}
