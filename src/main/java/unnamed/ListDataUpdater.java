/*
 * On the UI thread, replaces the list view's data with a freshly loaded ListInfo: both item lists
 * are emptied, the new info is stored, and the view is told the load has finished.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CListView;

final class ListDataUpdater
implements Runnable {
	
    ListDataUpdater(ListDataLoader loader, ListInfo result) {
        super();
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        CListView.getItems(this.loader.outer.view).clear();
        CListView.getAltItems(this.loader.outer.view).clear();
        CListView.setListInfo(this.loader.outer.view, this.result);
        CListView.notifyLoaded(this.loader.outer.view);
    }

    private ListDataLoader loader;
    private ListInfo result;
}
