package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopMyOrderView;

public final class OrderScrollListener
  implements ScrollListener
{
  private WeShopMyOrderView listView;

  public OrderScrollListener(WeShopMyOrderView paramWeShopMyOrderView)
  {
    this.listView = paramWeShopMyOrderView;
  }

  @Override
  public final void onScroll(int paramInt1, int paramInt2, int paramInt3)
  {
    // load the next page once the end of the list is visible, only once per position
    if ((paramInt2 < paramInt3) && (paramInt1 + paramInt2 == paramInt3) && (paramInt1 != WeShopMyOrderView.getLastScrollPosition(this.listView)))
    {
      // The position is recorded even when no further page exists or a load is already running.
      WeShopMyOrderView.setLastScrollPosition(this.listView, paramInt1);
      if ((WeShopMyOrderView.getPage(this.listView) < WeShopMyOrderView.getPageCount(this.listView)) && (!WeShopMyOrderView.isLoading(this.listView)))
      {
        WeShopMyOrderView.nextPage(this.listView);
        WeShopMyOrderView.getLoadingView(this.listView).setVisibility(View.VISIBLE);
        new Thread(WeShopMyOrderView.getLoadTask(this.listView)).start();
      }
    }
  }
}
