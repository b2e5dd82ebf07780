/*
 * Posted to the evaluation view's handler by SubmitOrderRunnable once the submit succeeds, it
 * shows a short thanks toast, sets result code 60235 and closes the evaluation activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopEvaluationView;

final class FinishActivityRunnable
  implements Runnable
{
  private SubmitOrderRunnable parent;

  FinishActivityRunnable(SubmitOrderRunnable parent)
  {
    this.parent = parent;
  }

  @Override
  public final void run()
  {
    Toast.makeText(WeShopEvaluationView.getActivity(this.parent.listener.evaluationView), R.string.evaluation_thanks, Toast.LENGTH_SHORT).show();
    // The result is set before finish so that the calling activity receives it.
    WeShopEvaluationView.getActivity(this.parent.listener.evaluationView).setResult(60235);
    WeShopEvaluationView.getActivity(this.parent.listener.evaluationView).finish();
  }
}
