/*
 * Click handler for an item button. It opens the item's first action marked default, or else its
 * first action, through AlertHelper on the page's host activity. With several actions it also
 * passes an InnerItem built from the item. With a null or empty action list the click does
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.component.ModulePageLayout;

/**
 * 项目点击事件
 */

public final class ButtonClickListener implements View.OnClickListener {

	private ActionGroup item;
	private ModulePageLayout layout;

	public ButtonClickListener(ModulePageLayout layout,ActionGroup item) {
		this.layout = layout;
		this.item = item;
	}

	public final void onClick(View v) {
		if (item.actions != null && item.actions.size() > 0){
			ActionItem action = (ActionItem) item.actions.get(0);
			for (int i = 0; i < item.actions.size(); i++) {
				if (((ActionItem) item.actions.get(i)).isDefault) {
					action = (ActionItem) item.actions.get(i);
					break;
				}
			}
			// 多个事件,弹出事件选择窗口
			if (item.actions.size() > 1) {
				InnerItem contentView =new InnerItem(true, null, item);
				AlertHelper.openAction(ModulePageLayout.getHostActivity(layout), action, contentView);
			} else if (item.actions.size() == 1 && action != null) {
				// 单个事件,直接跳转
				AlertHelper.openAction(ModulePageLayout.getHostActivity(layout), action, null);
			}
		}
	}
}
