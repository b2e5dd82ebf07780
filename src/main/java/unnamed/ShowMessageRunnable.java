/*
 * Posted by PicPickListener when no cover is loaded, it shows the evaluation_no_cover string
 * through the evaluation view's showMessage and reads the text from the activity when it runs.
 */
package unnamed;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopEvaluationView;

final class ShowMessageRunnable
  implements Runnable
{
  private PicPickListener listener;

  ShowMessageRunnable(PicPickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    WeShopEvaluationView.showMessage(this.listener.evaluationView, WeShopEvaluationView.getActivity(this.listener.evaluationView), WeShopEvaluationView.getActivity(this.listener.evaluationView).getString(R.string.evaluation_no_cover));
  }
}
