package unnamed;

import cn.ralrotra.client2605853.view.WeShopLoginView;

/**
 * Shows the server's StatusInfo message on the UI thread when sending the code fails.
 */
final class ShowSendCodeResultRunnable
  implements Runnable
{
  private SendCodeRunnable parent;
  private LoadResult result;

  ShowSendCodeResultRunnable(SendCodeRunnable paramSendCodeRunnable, LoadResult paramLoadResult)
  {
    this.parent = paramSendCodeRunnable;
    this.result = paramLoadResult;
  }

  @Override
  public final void run()
  {
    WeShopLoginView.showMessage(this.parent.parent.view, WeShopLoginView.getActivity(this.parent.parent.view), this.result.message);
  }
}
