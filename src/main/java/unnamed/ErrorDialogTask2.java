/*
 * Posted by ActionLoadTask when loading throws; shows a warning dialog with the exception's
 * message. Its retry button reruns the load through RetryOnClickListener, and its finish button
 * closes the activity through FinishOnClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.ActionView;

/**
 * 错误 Alert 弹窗线程任务2
 */
final class ErrorDialogTask2 implements Runnable {
	
	final ActionLoadTask parent;
	private Exception error;

	/**
	 * 构造方法
	 * @param parent 父节点
	 * @param err 异常参数
	 */
	ErrorDialogTask2(ActionLoadTask parent, Exception err) {
		this.parent = parent;
		this.error = err;
	}

	/**
	 * 开始执行
	 */
	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(ActionView.getActivity(parent.actionView))
			.setIcon(R.drawable.icon_warning)
			.setTitle(R.string.common_dialog_title_warning)
			.setMessage(error.getMessage())
			.setPositiveButton(R.string.common_button_retry, new RetryOnClickListener(this))
			.setNegativeButton(R.string.common_button_finish, new FinishOnClickListener(this))
			.show();
			// Reached only if show succeeds; an exception from building the dialog is swallowed
			// and leaves ready unset.
			ActionView.setReady(parent.actionView, true);
		} catch (Exception ex) {}
	}
	
}
