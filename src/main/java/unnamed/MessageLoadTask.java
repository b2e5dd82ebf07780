package unnamed;

import cn.ralrotra.client2605853.view.WeShopMessageLastListView;

/**
 * Fetches one page of 20 messages off the UI thread. All UI work is posted through the view's
 * handler.
 */
public final class MessageLoadTask
  implements Runnable
{
  final WeShopMessageLastListView listView;

  public MessageLoadTask(WeShopMessageLastListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void run()
  {
    WeShopMessageLastListView.setLoading(this.listView, true);
    try
    {
      WeShopMessageLastListView.setResult(this.listView, AppUtil.loadLastMessages(WeShopMessageLastListView.getActivity(this.listView), 20, WeShopMessageLastListView.getPage(this.listView)));
      if (!WeShopMessageLastListView.getResult(this.listView).status.success)
      {
        // The page goes back and the flag is cleared, so a later scroll loads this page again.
        WeShopMessageLastListView.setPage(this.listView, WeShopMessageLastListView.getPage(this.listView) - 1);
        WeShopMessageLastListView.setLoading(this.listView, false);
        WeShopMessageLastListView.getHandler(this.listView).post(new MessageLoadSuccessTask(this));
        return;
      }
      WeShopMessageLastListView.onLoadFinished(this.listView);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // The page goes back and the loading flag is cleared here so a later scroll can retry it.
      WeShopMessageLastListView.setPage(this.listView, WeShopMessageLastListView.getPage(this.listView) - 1);
      WeShopMessageLastListView.setLoading(this.listView, false);
      WeShopMessageLastListView.getHandler(this.listView).post(new MessageLoadErrorTask(this, e));
    }
  }
}
