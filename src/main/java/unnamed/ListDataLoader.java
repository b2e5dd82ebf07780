/*
 * A background reload started by ActivityResultHandler2 that fetches page 1 of the view's action
 * item list. On a successful status it posts a ListDataUpdater to the UI handler. An unsuccessful
 * status does nothing, and an exception is only printed.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CListView;

final class ListDataLoader
implements Runnable {
	
    ListDataLoader(ActivityResultHandler2 outer) {
        super();
        this.outer = outer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            ListInfo info = AppUtil.loadListInfo(CListView.getActivity(this.outer.view), CListView.getActionItem(this.outer.view), "", 1, 0, false);
            if(info.status.success) {
                this.outer.view.uiHandler.post(new ListDataUpdater(this, info));
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    final ActivityResultHandler2 outer;
}
