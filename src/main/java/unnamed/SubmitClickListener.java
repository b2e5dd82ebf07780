/*
 * Submits the evaluation once the view reports the uploads ready. It hides the keyboard, joins the
 * first picture id of each upload result into a comma-terminated list, and runs
 * SubmitOrderRunnable on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopEvaluationView;

public final class SubmitClickListener
  implements View.OnClickListener
{
  final WeShopEvaluationView evaluationView;

  public SubmitClickListener(WeShopEvaluationView evaluationView)
  {
    this.evaluationView = evaluationView;
  }

  @Override
  public final void onClick(View v)
  {
    WeShopEvaluationView.getInputMethodManager(this.evaluationView).hideSoftInputFromWindow(WeShopEvaluationView.getDescriptionInput(this.evaluationView).getWindowToken(), 0);
    if (!WeShopEvaluationView.isUploadReady(this.evaluationView))
    {
      Toast.makeText(WeShopEvaluationView.getActivity(this.evaluationView), R.string.evaluation_wait_upload, Toast.LENGTH_SHORT).show();
      return;
    }
    String picIds = "";
    // Example: results with ids 12 and 34 give "12,34,", and no results give an empty string,
    // which SubmitOrderRunnable checks.
    for (int i = 0; i < WeShopEvaluationView.getUploadResults(this.evaluationView).size(); i++)
      picIds = picIds + ((PicInfo)((PicUploadResult)WeShopEvaluationView.getUploadResults(this.evaluationView).get(i)).picInfos.get(0)).id + ",";
    new Thread(new SubmitOrderRunnable(this, picIds)).start();
  }
}
