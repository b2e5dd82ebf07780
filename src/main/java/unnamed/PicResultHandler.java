/*
 * Applies the picker's answer to the evaluation screen: the returned SelectedPics list replaces
 * the view's selection. With more than one entry, the grid takes the placeholder's place, gets a
 * fresh PicAdapter and is laid out below evaluation_left before uploads start. Otherwise the
 * placeholder comes back.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PicResultHandler
  implements ActivityResultListener
{
  private WeShopEvaluationView evaluationView;

  public PicResultHandler(WeShopEvaluationView evaluationView)
  {
    this.evaluationView = evaluationView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intent)
  {
    // Any other request or result code, such as a cancelled pick, is ignored.
    if ((requestCode == 60234) && (resultCode == 50000))
    {
      ArrayList selectedPics = intent.getParcelableArrayListExtra("SelectedPics");
      // A missing list keeps the previous selection, which is still checked below.
      if (selectedPics != null)
        WeShopEvaluationView.setSelectedPics(this.evaluationView, selectedPics);
      // For example, a list of 4 entries shows the grid and the loop visits indexes 0 to 2; a list
      // of 1 falls to the placeholder branch.
      if (WeShopEvaluationView.getSelectedPics(this.evaluationView).size() > 1)
      {
        WeShopEvaluationView.getPlaceholderView(this.evaluationView).setVisibility(View.GONE);
        WeShopEvaluationView.getPicGrid(this.evaluationView).setVisibility(View.VISIBLE);
        WeShopEvaluationView.setPicAdapter(this.evaluationView, new PicAdapter(this.evaluationView, WeShopEvaluationView.getSelectedPics(this.evaluationView)));
        WeShopEvaluationView.getPicGrid(this.evaluationView).setAdapter(WeShopEvaluationView.getPicAdapter(this.evaluationView));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopEvaluationView.getPicLayout(this.evaluationView).getLayoutParams();
        // The rule is added to the existing layout params, which are then set again so the picture
        // layout is laid out anew.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.evaluation_left);
        WeShopEvaluationView.getPicLayout(this.evaluationView).setLayoutParams(layoutParams);
        // start an upload for every entry except the last one that is not finished yet
        int i = 0;
        while (i < -1 + WeShopEvaluationView.getPicAdapter(this.evaluationView).getCount())
        {
          if (WeShopEvaluationView.getPicAdapter(this.evaluationView).getEntry(i).progress != 100)
          {
            // Creating the task already resets the entry's errorFlag and progress to 0 and redraws
            // the grid.
            PicUploadTask uploadTask = new PicUploadTask(this.evaluationView, i);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
              // the pool of this upload ends once its task is done
              ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
              uploadTask.executeOnExecutor(executor, new Void[0]);
              executor.shutdown();
            }
            else
              uploadTask.execute(new Void[0]);
          }
          i++;
        }
      }
      else
      {
        WeShopEvaluationView.getPlaceholderView(this.evaluationView).setVisibility(View.VISIBLE);
        WeShopEvaluationView.getPicGrid(this.evaluationView).setVisibility(View.GONE);
      }
    }
  }
}
