package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.ActionView;

/**
 * 重试按钮点击监听器
 */
final class RetryOnClickListener implements DialogInterface.OnClickListener {
	
	private ErrorDialogTask2 parent;

	/**
	 * 构造方法
	 * @param parent 父节点
	 */
	RetryOnClickListener(ErrorDialogTask2 parent) {
		this.parent = parent;
	}

	/**
	 * 当操作被点击时
	 * @param dialog 弹窗
	 * @param which 类型
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Shows the progress dialog again and reruns the view's load task on a new thread;
		// ActionLoadTask dismisses the dialog when done.
		ActionView.getProgressDialog(parent.parent.actionView).show();
		new Thread(ActionView.getLoadTask(parent.parent.actionView)).start();
	}
	
}
