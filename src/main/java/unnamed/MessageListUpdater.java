/*
 * Applies a finished latest-message load to the list view. It hides the loading view and appends
 * the result's items to the shared message list. On page 1 it builds a fresh adapter; on later
 * pages it refreshes the existing one. It touches views, so it has to run on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopMessageLastListView;

import java.util.Iterator;

public final class MessageListUpdater
  implements Runnable
{
  private WeShopMessageLastListView listView;

  public MessageListUpdater(WeShopMessageLastListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void run()
  {
    WeShopMessageLastListView.getLoadingView(this.listView).setVisibility(View.GONE);
    // An empty result only hides the loading view; the list and the adapter are left as they are.
    if (WeShopMessageLastListView.getResult(this.listView).items.size() > 0)
    {
      Iterator iterator = WeShopMessageLastListView.getResult(this.listView).items.iterator();
      while (iterator.hasNext())
      {
        MessageItem item = (MessageItem)iterator.next();
        WeShopMessageLastListView.getMessages(this.listView).add(item);
      }
      // For page 2 and beyond, the adapter already wraps the messages list, so a notify is enough
      // to show the appended rows.
      if (WeShopMessageLastListView.getPage(this.listView) > 1)
      {
        WeShopMessageLastListView.getAdapter(this.listView).notifyDataSetChanged();
        return;
      }
      // On page 1 a new adapter is made over the messages list and attached to the ListView.
      WeShopMessageLastListView.setAdapter(this.listView, new MessageListAdapter(this.listView, WeShopMessageLastListView.getActivity(this.listView), WeShopMessageLastListView.getAdapterConfig(this.listView), WeShopMessageLastListView.getMessages(this.listView)));
      WeShopMessageLastListView.getListView(this.listView).setAdapter(WeShopMessageLastListView.getAdapter(this.listView));
      return;
    }
  }
}
