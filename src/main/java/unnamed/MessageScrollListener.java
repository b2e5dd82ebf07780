package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopMessageLastListView;

public final class MessageScrollListener
  implements ScrollListener
{
  private WeShopMessageLastListView listView;

  public MessageScrollListener(WeShopMessageLastListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onScroll(int firstVisible, int visibleCount, int totalCount)
  {
    // load the next page once the end of the list is visible
    if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (WeShopMessageLastListView.getPage(this.listView) < WeShopMessageLastListView.getPageCount(this.listView)) && (!WeShopMessageLastListView.isLoading(this.listView)))
    {
      // Advance the page before starting the thread, because the load task reads it; the flag is set
      // here, so a second scroll event before the thread runs starts no second load.
      WeShopMessageLastListView.nextPage(this.listView);
      WeShopMessageLastListView.setLoading(this.listView, true);
      WeShopMessageLastListView.getLoadingView(this.listView).setVisibility(View.VISIBLE);
      new Thread(WeShopMessageLastListView.getLoadTask(this.listView)).start();
    }
  }
}
