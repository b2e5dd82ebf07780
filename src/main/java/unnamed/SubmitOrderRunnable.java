/*
 * Sends the finished-order evaluation on a worker thread and reports back through the evaluation
 * view's handler. A rejected status posts ShowResultRunnable, success posts
 * FinishActivityRunnable, and an exception posts ShowErrorRunnable2. The request carries the
 * view's user parameters, the URL-encoded description and picture id list, and the common
 * parameters.
 */
package unnamed;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitOrderRunnable
  implements Runnable
{
  final SubmitClickListener listener;
  private String picIds;

  SubmitOrderRunnable(SubmitClickListener listener, String picIds)
  {
    this.listener = listener;
    this.picIds = picIds;
  }

  @Override
  public final void run()
  {
    try
    {
      String description = WeShopEvaluationView.getDescriptionInput(this.listener.evaluationView).getText().toString();
      // An empty description is replaced by evaluation_default_text only when pictures were
      // uploaded; with no pictures and no text, msg is sent empty.
      if ((description.equals("")) && (!this.picIds.equals("")))
        description = WeShopEvaluationView.getActivity(this.listener.evaluationView).getString(R.string.evaluation_default_text);
      BaseActivity callerActivity = WeShopEvaluationView.getActivity(this.listener.evaluationView);
      String userParams = WeShopEvaluationView.getUserParams(this.listener.evaluationView);
      String picIds = this.picIds;
      String url = ApiConfig.getServerUrl(callerActivity, "") + "/weshop/order/WsOrderFinish." + ApiConfig.pageExtension + "?" + userParams + "&msg=" + URLEncoder.encode(description) + "&PicIds=" + URLEncoder.encode(picIds) + ApiConfig.getCommonParams(callerActivity);
      // Success is decided by the status field alone.
      LoadResult loadResult = new HttpResult(HttpClient.request(callerActivity, url, 0, true, false)).status;
      if (!loadResult.success)
        WeShopEvaluationView.getHandler(this.listener.evaluationView).post(new ShowResultRunnable(this, loadResult));
      else
        WeShopEvaluationView.getHandler(this.listener.evaluationView).post(new FinishActivityRunnable(this));
    }
    catch (Exception e)
    {
      // The exception is not printed here; only its message reaches the user.
      WeShopEvaluationView.getHandler(this.listener.evaluationView).post(new ShowErrorRunnable2(this, e));
    }
  }
}
