package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopMessageLastListView;

/**
 * Hides the loading view and shows the text of a thrown exception on the UI thread.
 */
final class MessageLoadErrorTask
  implements Runnable
{
  private MessageLoadTask task;
  private Exception error;

  MessageLoadErrorTask(MessageLoadTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  @Override
  public final void run()
  {
    WeShopMessageLastListView.getLoadingView(this.task.listView).setVisibility(View.GONE);
    WeShopMessageLastListView.showMessage(this.task.listView, WeShopMessageLastListView.getActivity(this.task.listView), this.error.getMessage());
  }
}
