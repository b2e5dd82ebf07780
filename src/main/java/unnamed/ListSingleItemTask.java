/*
 * Runs on the list view's handler after a fetch returns a failed status. It passes the status to
 * the list view's handleLoadResult. It then replaces the list's adapter with a one-row
 * SimpleListAdapter that shows the status message in the text view of result_list_item.
 */
package unnamed;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListSingleItemTask implements Runnable
{
	ListSingleItemTask(ListFetchTask fetchTask, LoadResult loadResult, String errorMessage)
	{
		this.fetchTask = fetchTask;
		this.status = loadResult;
		this.message = errorMessage;
	}
	
	@Override
	public final void run()
	 {
		this.fetchTask.listView.handleLoadResult(this.status);
	    ArrayList list = new ArrayList();
	    HashMap map = new HashMap();
	    // The "text" key must match the from-array given to the adapter below, or the row stays
	    // blank.
	    map.put("text", this.message);
	    list.add(map);
	    SimpleListAdapter simpleAdapter = new SimpleListAdapter(CListFullView.getActivity(this.fetchTask.listView), list, R.layout.result_list_item, new String[] { "text" }, new int[] { R.id.resultlistitem_text });

	    CListFullView.getListView(this.fetchTask.listView).setAdapter(simpleAdapter);
	  }

	
	private ListFetchTask fetchTask;
	
	private LoadResult status;
	
	private String message;
}
