package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopMyOrderView;

/**
 * Hides the loading line and shows the message from a failed order result's status, on the UI
 * thread.
 */
final class OrderLoadSuccessTask
  implements Runnable
{
  private OrderLoadTask task;

  OrderLoadSuccessTask(OrderLoadTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    // Invisible, not gone: the list keeps its height, so it does not scroll itself into a new load.
    WeShopMyOrderView.getLoadingView(this.task.listView).setVisibility(View.INVISIBLE);
    WeShopMyOrderView.showMessage(this.task.listView, WeShopMyOrderView.getActivity(this.task.listView), WeShopMyOrderView.getResult(this.task.listView).status.message);
  }
}
