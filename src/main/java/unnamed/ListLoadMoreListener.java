/*
 * Scroll listener that starts loading the next page when the list is scrolled to its last item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.CListFullView;

public final class ListLoadMoreListener implements ScrollListener
{
	private CListFullView listView;
	
	public ListLoadMoreListener(CListFullView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
	  {
	    // When every item fits on screen the list cannot scroll, so no paging starts; for example,
	    // 8 visible of 8 total.
	    boolean complete = (visibleItemCount >= totalItemCount);
	    
	    if ((firstVisibleItem + visibleItemCount == totalItemCount) && (!complete))
	    {
	      // The recorded first-visible index makes repeated scroll events at the same bottom
	      // position (first 12, visible 8, total 20) start only one load.
	      if (firstVisibleItem == CListFullView.getLastFirstVisible(this.listView))
	        return;

	      CListFullView.setLastFirstVisible(this.listView, firstVisibleItem);
	      // Paging stops at the page count and is skipped while a load runs; refreshing is turned
	      // off so ListUpdateTask appends rather than clears.
	      if ((CListFullView.getPage(this.listView) < CListFullView.getPageCount(this.listView)) && (!CListFullView.isLoading(this.listView)))
	      {
	        CListFullView.setRefreshing(this.listView, false);
	        CListFullView.advancePage(this.listView);
	        CListFullView.getLoadingFooter(this.listView).setVisibility(View.VISIBLE);
	        new Thread(CListFullView.getLoadTask(this.listView)).start();
	      }
	    }
	  }
}
