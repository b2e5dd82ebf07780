package unnamed;

import cn.ralrotra.client2605853.view.WeShopMyOrderView;

/**
 * Shows the text of a thrown exception on the UI thread.
 */
final class OrderLoadErrorTask
  implements Runnable
{
  private OrderLoadTask task;
  private Exception exception;

  OrderLoadErrorTask(OrderLoadTask paramOrderLoadTask, Exception paramException)
  {
    this.task = paramOrderLoadTask;
    this.exception = paramException;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.showMessage(this.task.listView, WeShopMyOrderView.getActivity(this.task.listView), this.exception.getMessage());
  }
}
