package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.ActionView;

/**
 * 结束按钮点击监听器
 */
final class FinishOnClickListener implements DialogInterface.OnClickListener {
	
	private ErrorDialogTask2 parent;

	/**
	 * 构造方法
	 * @param parent 父节点
	 */
	FinishOnClickListener(ErrorDialogTask2 parent) {
		this.parent = parent;
	}

	/**
	 * 当操作被点击时
	 * @param dialog 弹窗
	 * @param which 类型
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Finishes the whole activity hosting the view, not just the dialog, reached through the
		// task's ActionLoadTask.
		ActionView.getActivity(parent.parent.actionView).finish();
	}
	
}
