package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.view.WeShopEvaluationView;

import java.io.Serializable;

/**
 * Opens the picture picker for more pictures, with the first cover when one is loaded, as
 * PicPickListener checks.
 */
final class PicAddClickListener
  implements View.OnClickListener
{
  private PicAdapter adapter;

  PicAddClickListener(PicAdapter paramPicAdapter)
  {
    this.adapter = paramPicAdapter;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(WeShopEvaluationView.getActivity(this.adapter.evaluationView), BaseActivity.class);
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 200007;
    if (WeShopEvaluationView.getCovers(this.adapter.evaluationView).size() > 0)
      localIntent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCovers(this.adapter.evaluationView).get(0));
    localIntent.putExtra("ActionItem", localActionItem);
    localIntent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.adapter.evaluationView));
    // The result returns under 60234 and is handled by PicResultHandler.
    WeShopEvaluationView.getActivity(this.adapter.evaluationView).startActivityForResult(localIntent, 60234);
  }
}
