package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopMyOrderView;

/**
 * Hides the loading line and shows the text of a thrown exception, on the UI thread.
 */
final class OrderLoadErrorTask
  implements Runnable
{
  private OrderLoadTask task;
  private Exception exception;

  OrderLoadErrorTask(OrderLoadTask task, Exception exception)
  {
    this.task = task;
    this.exception = exception;
  }

  @Override
  public final void run()
  {
    // Invisible, not gone: the list keeps its height, so it does not scroll itself into a new load.
    WeShopMyOrderView.getLoadingView(this.task.listView).setVisibility(View.INVISIBLE);
    WeShopMyOrderView.showMessage(this.task.listView, WeShopMyOrderView.getActivity(this.task.listView), this.exception.getMessage());
  }
}
