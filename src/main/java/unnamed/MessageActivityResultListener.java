package unnamed;

import android.content.Intent;

import cn.ralrotra.client2605853.view.WeShopMessageLastListView;

public final class MessageActivityResultListener
  implements ActivityResultListener
{
  private WeShopMessageLastListView listView;

  public MessageActivityResultListener(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
    this.listView = paramWeShopMessageLastListView;
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Only result code 60235 reloads. Any other result leaves the list as it is.
    if (paramInt2 == 60235)
    {
      WeShopMessageLastListView.getMessages(this.listView).clear();
      // Notify after clearing, so the adapter does not show rows that were removed.
      WeShopMessageLastListView.getAdapter(this.listView).notifyDataSetChanged();
      // Page 1 makes MessageListUpdater build a fresh adapter.
      WeShopMessageLastListView.setPage(this.listView, 1);
      new Thread(WeShopMessageLastListView.getLoadTask(this.listView)).start();
    }
  }
}
