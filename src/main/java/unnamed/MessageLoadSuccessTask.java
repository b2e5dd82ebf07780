package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopMessageLastListView;

/**
 * Hides the loading view and shows the message from a failed result's status on the UI thread.
 */
final class MessageLoadSuccessTask
  implements Runnable
{
  private MessageLoadTask task;

  MessageLoadSuccessTask(MessageLoadTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    WeShopMessageLastListView.getLoadingView(this.task.listView).setVisibility(View.GONE);
    WeShopMessageLastListView.showMessage(this.task.listView, WeShopMessageLastListView.getActivity(this.task.listView), WeShopMessageLastListView.getResult(this.task.listView).status.message);
  }
}
