/*
 * Loads the next list page when scrolling reaches the end.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.CListView;

public final class ListLoadMoreListener2
implements ScrollListener {
	
    public ListLoadMoreListener2(CListView view) {
        this.view = view;
    }

    @Override
    public final void onScroll(int firstVisible, int visibleCount, int totalCount) {
        // Every nested check must pass: the list overflows, the last entry is visible, and this
        // first-visible position has not fired before; for example, first 40, visible 10 and total
        // 50 qualify.
        if(visibleCount < totalCount) {
            if(firstVisible + visibleCount == totalCount) {
				if(firstVisible != CListView.getLastFirstVisible(this.view)) {
	                CListView.setLastFirstVisible(this.view, firstVisible);
	                // The position is recorded before the page and loading checks, so an attempt
	                // they block is not retried at the same position.
	                if(CListView.getPage(this.view) < CListView.getPageCount(this.view)) {
						if(!CListView.isLoading(this.view)) {
		                    CListView.setAllLoaded(this.view, false);
		                    CListView.nextPage(this.view);
		                    // The footer shows progress until ListLoadFinishedTask hides it.
		                    CListView.getFooterView(this.view).setVisibility(View.VISIBLE);
		                    new Thread(CListView.getLoadTask(this.view)).start();
	                    }
                    }
                }
            }
        }
    }

    private CListView view;
}
