/*
 * Starts loading the next page of orders when the user scrolls to the end of a list taller than
 * the screen. A load starts only when more pages remain and no load is running.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopMyOrderView;

public final class OrderScrollListener
  implements ScrollListener
{
  private WeShopMyOrderView listView;

  public OrderScrollListener(WeShopMyOrderView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onScroll(int firstVisible, int visibleCount, int totalCount)
  {
    // load the next page once the end of the list is visible, only once per position
    if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != WeShopMyOrderView.getLastScrollPosition(this.listView)))
    {
      // The position is recorded before the page checks, so reaching the same end again does not
      // retry, even if no load started.
      WeShopMyOrderView.setLastScrollPosition(this.listView, firstVisible);
      // The page is advanced before the thread starts. The loading flag is not set here.
      if ((WeShopMyOrderView.getPage(this.listView) < WeShopMyOrderView.getPageCount(this.listView)) && (!WeShopMyOrderView.isLoading(this.listView)))
      {
        WeShopMyOrderView.nextPage(this.listView);
        WeShopMyOrderView.getLoadingView(this.listView).setVisibility(View.VISIBLE);
        new Thread(WeShopMyOrderView.getLoadTask(this.listView)).start();
      }
    }
  }
}
