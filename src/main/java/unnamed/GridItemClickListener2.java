/*
 * Click handler for a list dialog built from a failed load result: the first entries map to the
 * result's actions, and the entry right after them reruns the grid load unless the result is
 * fatal.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.CListGridView;

public final class GridItemClickListener2 implements android.content.DialogInterface.OnClickListener {
	private CharSequence[] items;
	private CListGridView listView;
	private LoadResult result;
	private Context context;

	public GridItemClickListener2(CListGridView listView, LoadResult result, Context context, CharSequence[] items) {
		this.listView = listView;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// For example, with two actions, which 0 or 1 opens that action, and which 2 starts the
		// grid's load task on a new thread when the result is not fatal.
		if (which < this.result.actions.size()) {
			AlertHelper.openAction(this.context, (ActionItem) this.result.actions.get(which), null);
		} else if (which == this.result.actions.size() && !this.result.fatal)
			new Thread(CListGridView.getLoadTask(listView)).start();
		else {
			CharSequence[] items = this.items;
		}
	}
}
