/*
 * Runnable that the grid load task posts when the loaded list info reports failure; on the
 * handler's thread it hands the failed status and the view's activity to the grid view's
 * doListInfoFailed.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class GridLoadSuccess implements Runnable {
	private GridLoadTask loadTask;
	private LoadResult result;
	/**
	 * The status message, read by the task at the time it posted this runnable.
	 */
	private String text;

	GridLoadSuccess(GridLoadTask loadTask, LoadResult result, String text) {
		this.loadTask = loadTask;
		this.result = result;
		this.text = text;
	}

	@Override
	public final void run() {
		loadTask.listView.doListInfoFailed(CListGridView.getActivity(loadTask.listView), result);

		ArrayList<Map<String, String>> data = new ArrayList<Map<String, String>>();
		HashMap<String, String> item = new HashMap<String, String>();
		item.put("text", text);
		data.add(item);
	}
}
