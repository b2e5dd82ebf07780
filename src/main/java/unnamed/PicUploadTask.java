/*
 * Uploads one grid entry, picked by index into the evaluation view's PicAdapter, in the
 * background. The constructor resets the entry's errorFlag and progress and redraws, and
 * PicResultHandler calls it on the UI thread. doInBackground compresses the file for type 1
 * entries and sends it with HttpClient.upload, which also receives the handler, adapter and entry.
 * On success, onPostExecute records the PicUploadResult for SubmitClickListener and marks progress
 * 100; an exception posts UploadFailedRunnable instead.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.view.WeShopEvaluationView;

public final class PicUploadTask extends AsyncTask
{
  final WeShopEvaluationView evaluationView;
  /**
   * The index is looked up again at each step, so the entry must stay at this position while the
   * upload runs.
   */
  int index;
  private PicUploadResult uploadResult;

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return uploadPicture();
  }

  public PicUploadTask(WeShopEvaluationView evaluationView, int index)
  {
    this.evaluationView = evaluationView;
    this.index = index;
    WeShopEvaluationView.getPicAdapter(this.evaluationView).getEntry(this.index).errorFlag = 0;
    WeShopEvaluationView.getPicAdapter(this.evaluationView).getEntry(this.index).progress = 0;
    WeShopEvaluationView.getPicAdapter(this.evaluationView).notifyDataSetChanged();
  }

  private PicUploadResult uploadPicture()
  {
    byte[] imgByte = null;
    try
    {
      if (WeShopEvaluationView.getPicAdapter(this.evaluationView).getEntry(this.index).type == 1)
        imgByte = BitmapUtil.compress(BitmapFactory.decodeFile(WeShopEvaluationView.resolvePicPath(this.evaluationView, WeShopEvaluationView.getPicAdapter(this.evaluationView).getEntry(this.index).path)), false);
      // Every upload is named Camera.jpg with type image/jpeg, and the entry's path goes in as the
      // third argument.
      UploadFile imgFile = new UploadFile("Camera.jpg", imgByte, WeShopEvaluationView.getPicAdapter(this.evaluationView).getEntry(this.index).path + "", "image/jpeg");
      BaseActivity callerActivity = WeShopEvaluationView.getActivity(this.evaluationView);
      UploadFile[] files = { imgFile };
      Handler handler = WeShopEvaluationView.getHandler(this.evaluationView);
      PicAdapter adapter = WeShopEvaluationView.getPicAdapter(this.evaluationView);
      PicItem item = WeShopEvaluationView.getPicAdapter(this.evaluationView).getEntry(this.index);
      String url = ApiConfig.getServerUrl(callerActivity, "") + "/api/PicUpload." + ApiConfig.pageExtension;
      String params = "itemId=0&picType=2" + ApiConfig.getCommonParams(callerActivity);
      this.uploadResult = new PicUploadResult(HttpClient.upload(callerActivity, url, params, files, handler, adapter, item));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopEvaluationView.getHandler(this.evaluationView).post(new UploadFailedRunnable(this));
    }
    // After an exception, uploadResult is still null, which onPostExecute treats as a failure.
    return this.uploadResult;
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    PicUploadResult picUploadResult = (PicUploadResult)result;
    // A failed upload (null) stays marked as failed, with no result to submit.
    if (picUploadResult == null)
      return;
    WeShopEvaluationView.getUploadResults(this.evaluationView).add(picUploadResult);
    WeShopEvaluationView.getPicAdapter(this.evaluationView).getEntry(this.index).progress = 100;
    WeShopEvaluationView.getPicAdapter(this.evaluationView).notifyDataSetChanged();
  }
}
