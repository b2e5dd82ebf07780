/*
 * Loads the next grid page when scrolling reaches the bottom.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2605853.view.CListGridView;

public final class GridScrollListener
implements AbsListView.OnScrollListener {
	
    public GridScrollListener(CListGridView view) {
        super();
        this.view = view;
    }

    @Override 
	public final void onScroll(AbsListView list, int firstVisible, int visibleCount, int totalCount) {
        // This fires only when the grid overflows, the last row is visible, and this first-visible
        // position has not fired before; for example, first 10, visible 6 and total 16 fire once
        // for position 10.
        if((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != CListGridView.getLastFirstVisible(this.view))) {
            CListGridView.setLastFirstVisible(this.view, firstVisible);
            // No load starts past the last page or while one is running, but the position is still
            // recorded, so that position does not retry.
            if(CListGridView.getDataPage(this.view) < CListGridView.getPageCount(this.view) && !CListGridView.isLoading(this.view)) {
              CListGridView.setAllLoaded(this.view, false);
              CListGridView.nextPage(this.view);
              CListGridView.getProgressDialog(this.view).show();
              new Thread(CListGridView.getLoadTask(this.view)).start();
            }
        }
    }

    @Override 
	public final void onScrollStateChanged(AbsListView list, int state) {
    }

    private CListGridView view;
}
