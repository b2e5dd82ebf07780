/*
 * Inflates the option list layout into this view and stores its ListView on the owner with a
 * 1-pixel divider. It then has the owner load its items.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2605853.OptionListActivity;
import cn.ralrotra.client2605853.R;

//焦点列表视图控件
public final class OptionListView extends RelativeLayout {

	public OptionListView(OptionListActivity owner, Context context) {
		super(context);

		LayoutInflater.from(context).inflate(R.layout.optionlist, this);
		// 设置焦点列表
		owner.listView = (ListView) this.findViewById(R.id.list);
		owner.listView.setDividerHeight(1);
		// 加载焦点列表项
		OptionListActivity.loadItems(owner);
	}

}
