/*
 * Posted by SubmitOrderRunnable when the submit throws, it shows the exception's message through
 * the evaluation view via its handler.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopEvaluationView;

final class ShowErrorRunnable2
  implements Runnable
{
  private SubmitOrderRunnable parent;
  private Exception error;

  ShowErrorRunnable2(SubmitOrderRunnable parent, Exception error)
  {
    this.parent = parent;
    this.error = error;
  }

  @Override
  public final void run()
  {
    WeShopEvaluationView.showMessage(this.parent.listener.evaluationView, WeShopEvaluationView.getActivity(this.parent.listener.evaluationView), this.error.getMessage());
  }
}
