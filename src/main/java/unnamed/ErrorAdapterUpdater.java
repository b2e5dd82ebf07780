/*
 * Runs on the list view's handler after a load reports an unsuccessful status. It passes the load
 * result to the view's error display, then replaces the list's adapter with a single row that
 * shows the failure message.
 */
package unnamed;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

final class ErrorAdapterUpdater
implements Runnable {
	
    ErrorAdapterUpdater(ListLoadTask loadTask, LoadResult result, String text) {
        super();
        this.loadTask = loadTask;
        this.result = result;
        this.text = text;
    }

    public final void run() {
        this.loadTask.view.showError(CListView.getActivity(this.loadTask.view), this.result);
        ArrayList rows = new ArrayList();
        // One map makes one row, and its "text" key is bound to the row's text view through the
        // from and to arrays below.
        HashMap row = new HashMap();
        row.put("text", this.text);
        rows.add(row);
        SimpleListAdapter adapter = new SimpleListAdapter(CListView.getActivity(this.loadTask.view), rows, R.layout.result_list_item, new String[]{"text"}, new int[]{R.id.resultlistitem_text});
        CListView.getListView(this.loadTask.view).setAdapter(adapter);
    }

    private LoadResult result;
    private ListLoadTask loadTask;
    private String text;
}
