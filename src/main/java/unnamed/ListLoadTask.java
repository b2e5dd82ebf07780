/*
 * A background task that loads the current page of the list view's source, passing the page number
 * and 50, and stores the returned ListInfo in the view. On success it notifies the view; otherwise
 * it posts an error task to the view's handler.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CListView;

public final class ListLoadTask
implements Runnable {
	
    public ListLoadTask(CListView view) {
        super();
        this.view = view;
    }

    public final void run() {
        // The flag is set before the request so the scroll listener starts no other page; this
        // method clears it only when the request throws.
        CListView.setLoading(this.view, true);
        try {
            CListView.setFirstLoad(this.view, false);
            ListInfo info = AppUtil.loadList(CListView.getActivity(this.view), CListView.getSource(this.view), "", CListView.getPage(this.view), 50, CListView.getParams(this.view));
            CListView.setListInfo(this.view, info);
            if(!CListView.getListInfo(this.view).status.success) {
                LoadResult status = CListView.getListInfo(this.view).status;
                String message = CListView.getListInfo(this.view).status.message;
                // An unsuccessful status shows its message inside the list through
                // ErrorAdapterUpdater.
                CListView.getHandler(this.view).post(new ErrorAdapterUpdater(this, status, message));
            }
            else {
	            CListView.notifyLoaded(this.view);
            }
        }
        catch(Exception e) {
            CListView.setLoading(this.view, false);
            // An exception posts a dialog that offers retry or finish.
            CListView.getHandler(this.view).post(new LoadErrorDialogTask(this, e));
        }
    }

    final CListView view;
}
