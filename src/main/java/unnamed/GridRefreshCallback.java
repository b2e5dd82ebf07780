/*
 * On reset, passes the grid view's current list info to its activity's updatePage.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CListGridView;

public final class GridRefreshCallback
implements ListResetCallback {
	
    public GridRefreshCallback(CListGridView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onReset() {
        CListGridView.getActivity(this.view).updatePage(CListGridView.getListInfo(this.view));
    }

    private CListGridView view;
}
