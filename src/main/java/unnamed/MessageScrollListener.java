package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopMessageLastListView;

public final class MessageScrollListener
  implements ScrollListener
{
  private WeShopMessageLastListView listView;

  public MessageScrollListener(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
    this.listView = paramWeShopMessageLastListView;
  }

  @Override
  public final void onScroll(int paramInt1, int paramInt2, int paramInt3)
  {
    // load the next page once the end of the list is visible
    if ((paramInt2 < paramInt3) && (paramInt1 + paramInt2 == paramInt3) && (WeShopMessageLastListView.getPage(this.listView) < WeShopMessageLastListView.getPageCount(this.listView)) && (!WeShopMessageLastListView.isLoading(this.listView)))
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
