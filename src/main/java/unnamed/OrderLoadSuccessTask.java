package unnamed;

import cn.ralrotra.client2605853.view.WeShopMyOrderView;

/**
 * Shows the message from a failed order result's status on the UI thread.
 */
final class OrderLoadSuccessTask
  implements Runnable
{
  private OrderLoadTask task;

  OrderLoadSuccessTask(OrderLoadTask paramOrderLoadTask)
  {
    this.task = paramOrderLoadTask;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.showMessage(this.task.listView, WeShopMyOrderView.getActivity(this.task.listView), WeShopMyOrderView.getResult(this.task.listView).status.message);
  }
}
