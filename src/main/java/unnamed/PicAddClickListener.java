/*
 * Launched from PicAdapter's add tile. The started activity answers under request code 60234, and
 * PicResultHandler then replaces the selected picture list with the returned one.
 */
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

  PicAddClickListener(PicAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(WeShopEvaluationView.getActivity(this.adapter.evaluationView), BaseActivity.class);
    ActionItem item = new ActionItem();
    item.actionType = 200007;
    if (WeShopEvaluationView.getCovers(this.adapter.evaluationView).size() > 0)
      intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCovers(this.adapter.evaluationView).get(0));
    intent.putExtra("ActionItem", item);
    // The current selection goes in under SelectedPics, the same key that PicResultHandler reads
    // back from the result.
    intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.adapter.evaluationView));
    WeShopEvaluationView.getActivity(this.adapter.evaluationView).startActivityForResult(intent, 60234);
  }
}
