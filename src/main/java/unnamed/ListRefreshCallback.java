/*
 * On reset, passes the list view's current list info to its activity's updatePage.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CListView;

public final class ListRefreshCallback
implements ListResetCallback {
	
    public ListRefreshCallback(CListView view) {
        this.view = view;
    }

    @Override
    public final void onReset() {
        CListView.getActivity(this.view).updatePage(CListView.getListInfo(this.view));
    }

    private CListView view;
}
