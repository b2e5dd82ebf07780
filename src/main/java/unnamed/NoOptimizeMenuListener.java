/*
 * Menu toggle for page optimisation. It flips the NoOptimize preference between 0 and 1, retitles
 * the item to match, and reloads from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.ContentShowView;

public final class NoOptimizeMenuListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView contentView;
	
	public NoOptimizeMenuListener(ContentShowView view) {
		 this.contentView = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences preferences = contentView.context.getSharedPreferences(
				"htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		int selected = preferences.getInt("NoOptimize", 0);
		selected++;// 0是优化 1是不优化
		// The modulo keeps the value at 0 or 1, e.g. 1 becomes 2 and then 0.
		selected = selected % 2;
		editor.putInt("NoOptimize", selected);
		editor.commit();
		if (selected == 0) {
			item.setTitle(contentView.context.getString(R.string.setoptimize));
		} else {
			item.setTitle(contentView.context
					.getString(R.string.setnooptimize));
		}
		// Page 1 makes the load task start a new buffer with the new setting.
		contentView.CurrentPage = 1;
		new Thread(contentView.loadContent).start();
		return false;
	}
	
}
