package unnamed;

import cn.ralrotra.client2605853.view.WeShopLoginView;

/**
 * Shows on the UI thread why sending the code failed: the server's StatusInfo message or the error's.
 */
final class ShowSendCodeResultRunnable
  implements Runnable
{
  private SendCodeRunnable parent;
  private LoadResult result;

  ShowSendCodeResultRunnable(SendCodeRunnable parent, LoadResult result)
  {
    this.parent = parent;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopLoginView.showMessage(this.parent.parent.view, WeShopLoginView.getActivity(this.parent.parent.view), this.result.message);
  }
}
