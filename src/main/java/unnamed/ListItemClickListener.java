package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2605853.component.ModulePageLayout;

import java.util.ArrayList;

public final class ListItemClickListener implements AdapterView.OnItemClickListener{
	private ModulePageLayout layout;
	private ArrayList items;
	
	public ListItemClickListener(ModulePageLayout layout,ArrayList items){
		this.layout = layout;
		this.items = items;
	}
	/**
	 * Picks the first action marked default, or else the first action. position indexes the
	 * constructor's list, so that list must match the adapter's order.
	 */
	public final void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		ActionGroup item = (ActionGroup) items.get(position);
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
				InnerItem contentView = new InnerItem(true, null, item);
				AlertHelper.openAction(ModulePageLayout.getHostActivity(layout), action, contentView);
			} else if (item.actions.size() == 1 && action != null) {
				// 单个事件,直接跳转
				AlertHelper.openAction(ModulePageLayout.getHostActivity(layout), action, null);
			}
		}
	}
}
