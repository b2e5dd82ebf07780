/*
 * Click handler for a "more" row in the message history list. It shows the `more_progress` view
 * found inside the clicked view, advances the list's page, and starts the list's load task on a
 * new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopMessageHistroyListView;

final class ShowLoadingClickListener
  implements View.OnClickListener
{
  private HistoryPreviewPanel panel;

  ShowLoadingClickListener(HistoryPreviewPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public final void onClick(View v)
  {
    v.findViewById(R.id.more_progress).setVisibility(View.VISIBLE);
    // The page is advanced before the thread starts.
    WeShopMessageHistroyListView.nextPage(this.panel.listView);
    new Thread(WeShopMessageHistroyListView.getLoadTask(this.panel.listView)).start();
  }
}
