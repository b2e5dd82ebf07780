/*
 * Container that inflates module_list into itself and exposes its MyListView as listView for the
 * scrolling list module.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.component.ModulePageLayout;
import cn.ralrotra.client2605853.component.MyListView;

public final class ScrollListHolder extends LinearLayout {
	public MyListView listView;
	public ScrollListHolder(ModulePageLayout layout,Context context){
		super(context);
		inflate(context, R.layout.module_list, this);
		listView = (MyListView) findViewById(R.id.ListView1);
	}
}
