/*
 * Handles a tap on the loaded icon by opening the action of the task's first icon item, cancelling
 * the activity's pending runnable and hiding the footer.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.HtmlModeActivity;

// 图标控件点击事件监听类
final class HtmlIconClickListener implements View.OnClickListener {
	
	private HtmlIconLoadTask task;

	HtmlIconClickListener(HtmlIconLoadTask task) {
		this.task = task;
	}
	
	public final void onClick(View v) {
		// 如果存在按钮
		if (task.icons.size() > 0) {
			// 处理按钮的动作事件
			AlertHelper.openAction(task.activity, (ActionItem) task.icons.get(0), null);
			// 清除未完成的事件
			task.activity.handler.removeCallbacks(HtmlModeActivity.getPendingRunnable(task.activity));
			// 隐藏动作条
			HtmlModeActivity.getFooter(task.activity).setVisibility(View.GONE);
		}
	}
	
}
