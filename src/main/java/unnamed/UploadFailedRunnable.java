/*
 * Posted by PicUploadTask when an upload throws, it sets the entry to progress 0 and errorFlag 1,
 * so PicAdapter redraws it with a delete button.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopEvaluationView;

final class UploadFailedRunnable
  implements Runnable
{
  private PicUploadTask task;

  UploadFailedRunnable(PicUploadTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    WeShopEvaluationView.getPicAdapter(this.task.evaluationView).getEntry(this.task.index).progress = 0;
    WeShopEvaluationView.getPicAdapter(this.task.evaluationView).getEntry(this.task.index).errorFlag = 1;
    WeShopEvaluationView.getPicAdapter(this.task.evaluationView).notifyDataSetChanged();
  }
}
