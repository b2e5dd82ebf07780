/*
 * Starts picture picking only when at least one cover is loaded. It passes the first cover, action
 * type 200007 and the current selection, using request code 60234, which PicResultHandler answers.
 * With no cover it posts ShowMessageRunnable, which shows the no-cover message instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.view.WeShopEvaluationView;

import java.io.Serializable;

public final class PicPickListener
  implements View.OnClickListener
{
  final WeShopEvaluationView evaluationView;

  public PicPickListener(WeShopEvaluationView evaluationView)
  {
    this.evaluationView = evaluationView;
  }

  @Override
  public final void onClick(View v)
  {
    if (WeShopEvaluationView.getCovers(this.evaluationView).size() > 0)
    {
      Intent intent = new Intent(WeShopEvaluationView.getActivity(this.evaluationView), BaseActivity.class);
      ActionItem item = new ActionItem();
      item.actionType = 200007;
      intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCovers(this.evaluationView).get(0));
      intent.putExtra("ActionItem", item);
      intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.evaluationView));
      WeShopEvaluationView.getActivity(this.evaluationView).startActivityForResult(intent, 60234);
    }
    else
    {
      // The message goes through the view's handler rather than being shown directly, so it is
      // queued to run after this click returns.
      WeShopEvaluationView.getHandler(this.evaluationView).post(new ShowMessageRunnable(this));
    }
  }
}
