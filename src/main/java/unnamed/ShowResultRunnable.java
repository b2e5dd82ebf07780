package unnamed;

import cn.ralrotra.client2605853.view.WeShopEvaluationView;

/**
 * Shows the server's status message on the UI thread after the submit is rejected.
 */
final class ShowResultRunnable
  implements Runnable
{
  private SubmitOrderRunnable parent;
  private LoadResult result;

  ShowResultRunnable(SubmitOrderRunnable parent, LoadResult result)
  {
    this.parent = parent;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopEvaluationView.showMessage(this.parent.listener.evaluationView, WeShopEvaluationView.getActivity(this.parent.listener.evaluationView), this.result.message);
  }
}
