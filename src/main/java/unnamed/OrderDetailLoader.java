package unnamed;

import cn.ralrotra.client2605853.view.WeShopOrderDetailPage;

public final class OrderDetailLoader implements Runnable
  {

   final WeShopOrderDetailPage page;

    public OrderDetailLoader(WeShopOrderDetailPage page)
    {
      this.page = page;
    }

    public final void run()
    {
      try {
        // Detail is loaded with the activity's action item query and stored before its status is
        // checked.
        WeShopOrderDetailPage.setDetailResult(
            this.page,
            AppUtil.loadOrderDetail(WeShopOrderDetailPage.getActivity(this.page),
                WeShopOrderDetailPage.getActivity(this.page).actionItem.actionParam));
        // A failed status posts its message to the handler. On success, onDetailLoaded is posted
        // to it too, as it redraws the page.
        if (!WeShopOrderDetailPage.getDetailResult(this.page).status.success)
          WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailUiUpdater(this));
        else
          WeShopOrderDetailPage.getHandler(this.page).post(new Runnable()
          {
            public void run()
            {
              page.onDetailLoaded();
            }
          });
      } catch (Exception e) {
        e.printStackTrace();
        // Exceptions are logged and also passed to OrderDetailErrorUpdater through the handler.
        WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailErrorUpdater(this, e));
      }
    }

  }
