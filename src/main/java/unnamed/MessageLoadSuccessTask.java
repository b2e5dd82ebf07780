package unnamed;

import cn.ralrotra.client2605853.view.WeShopMessageLastListView;

/**
 * Shows the message from a failed result's status on the UI thread.
 */
final class MessageLoadSuccessTask
  implements Runnable
{
  private MessageLoadTask task;

  MessageLoadSuccessTask(MessageLoadTask paramMessageLoadTask)
  {
    this.task = paramMessageLoadTask;
  }

  @Override
  public final void run()
  {
    WeShopMessageLastListView.showMessage(this.task.listView, WeShopMessageLastListView.getActivity(this.task.listView), WeShopMessageLastListView.getResult(this.task.listView).status.message);
  }
}
