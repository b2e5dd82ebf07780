/*
 * Handles a choice in the dialog shown for an ActionView load result. The options are read as
 * result.actions first, then a retry entry unless result.noRetry is set, then a last entry that
 * closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.ActionView;

/**
 * 列表弹出对话框事件监听器
 */
public final class ActionDialogClickListener implements DialogInterface.OnClickListener {

	private ActionView actionView;
	private LoadResult result;
	private CharSequence[] options;

	/**
	 * 构造方法
	 * @param view 采收器
	 * @param result 结果
	 * @param options 选项
	 */
	public ActionDialogClickListener(ActionView view, LoadResult result, CharSequence[] options) {
		actionView = view;
		this.result = result;
		this.options = options;
	}

	/**
	 * 当点击操作时
	 * @param dialog 对话框
	 * @param which 选项
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < result.actions.size()) {
			AlertHelper.openAction(ActionView.getActivity(actionView), (ActionItem) result.actions.get(which), null);
		} else if (which == result.actions.size() && !result.noRetry) {
			// Retry shows the progress dialog again and reruns the load task on a new thread.
			ActionView.getProgressDialog(actionView).show();
			Thread actionThread = new Thread(ActionView.getLoadTask(actionView));
			actionThread.start();
		} else if (which == options.length - 1) {
			ActionView.getActivity(actionView).finish();
		}
	}

}
