package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.ActionView;

/**
 * 采收事件监听器
 */
public final class ActionClickListener implements View.OnClickListener {
	
	private ActionView actionView;
	private ActionTile item;

	/**
	 * 构造方法
	 * @param view 采收器
	 * @param item 采收器控制器
	 */
	public ActionClickListener(ActionView view, ActionTile item) {
		actionView = view;
		this.item = item;
	}

	/**
	 * 当事件点击时
	 * @param v 试图
	 */
	@Override
	public final void onClick(View v) {
		// Only the tile's first action runs; item.actions must hold at least one entry or get(0)
		// throws.
		ActionView.runAction(actionView, ActionView.getActivity(actionView), (ActionItem) item.actions.get(0), ActionView.getContent(actionView).fields);
	}
	
}
