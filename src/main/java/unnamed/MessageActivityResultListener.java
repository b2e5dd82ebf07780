/*
 * Reloads the latest-message list from page 1 when a started screen returns result code 60235. Any
 * other result code is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2605853.view.WeShopMessageLastListView;

public final class MessageActivityResultListener
  implements ActivityResultListener
{
  private WeShopMessageLastListView listView;

  public MessageActivityResultListener(WeShopMessageLastListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // The request code is not checked, so any screen returning 60235 triggers the reload.
    if (resultCode == 60235)
    {
      // The list is cleared and the adapter notified before the thread starts, so the old rows
      // disappear at once. The page goes back to 1 so the load task fetches the first page again.
      WeShopMessageLastListView.getMessages(this.listView).clear();
      WeShopMessageLastListView.getAdapter(this.listView).notifyDataSetChanged();
      WeShopMessageLastListView.setPage(this.listView, 1);
      new Thread(WeShopMessageLastListView.getLoadTask(this.listView)).start();
    }
  }
}
