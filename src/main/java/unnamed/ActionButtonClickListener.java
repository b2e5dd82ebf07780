package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.ActionView;

import java.util.ArrayList;

/**
 * 操作按钮点击监听器
 */
final class ActionButtonClickListener implements View.OnClickListener {
	
	private ContentLoader2 parent;
	private ActionItem item;
	private ArrayList<FormField> items;

	/**
	 * 构造方法
	 * @param parent 父节点
	 * @param item 操作项目
	 * @param items 操作项目集合
	 */
	ActionButtonClickListener(ContentLoader2 parent, ActionItem item, ArrayList<FormField> items) {
		this.parent = parent;
		this.item = item;
		this.items = items;
	}

	/**
	 * 当点击操作时
	 * @param v 试图
	 */
	@Override
	public final void onClick(View v) {
		// Uses the clicked view's context, and passes the fields list handed in at construction,
		// which is the content's own list object.
		ActionView.runAction(parent.actionView, v.getContext(), item, items);
	}
	
}
