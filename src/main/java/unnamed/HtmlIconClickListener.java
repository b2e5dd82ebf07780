package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.HtmlModeActivity;

// 图标控件点击事件监听类
final class HtmlIconClickListener implements View.OnClickListener {
	
	private HtmlIconLoadTask adapter;

	HtmlIconClickListener(HtmlIconLoadTask adapter) {
		this.adapter = adapter;
	}
	
	/**
	 * Acts only when the icon list is non-empty, on its first item, then cancels the pending
	 * footer runnable and hides the footer.
	 */
	public final void onClick(View v) {
		// 如果存在按钮
		if (adapter.icons.size() > 0) {
			// 处理按钮的动作事件
			AlertHelper.openAction(adapter.activity, (ActionItem) adapter.icons.get(0), null);
			// 清除未完成的事件
			adapter.activity.handler.removeCallbacks(HtmlModeActivity.getPendingRunnable(adapter.activity));
			// 隐藏动作条
			HtmlModeActivity.getFooter(adapter.activity).setVisibility(View.GONE);
		}
	}
	
}
