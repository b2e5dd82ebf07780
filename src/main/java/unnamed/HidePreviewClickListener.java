/*
 * Hides the message history preview panel by sliding it upward over 500 ms. It reaches the panel
 * through the preview click listener's panel and that panel's list view.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.ralrotra.client2605853.view.WeShopMessageHistroyListView;

final class HidePreviewClickListener
  implements View.OnClickListener
{
  private PreviewClickListener clickListener;

  HidePreviewClickListener(PreviewClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  @Override
  public final void onClick(View v)
  {
    // Moves the panel from where it is now (0) to minus one screen height on the Y axis, so it
    // leaves through the top. The panel is set to GONE right after the animation starts, not when
    // it ends.
    TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, this.clickListener.panel.activity.screenHeight * -1);
    animation.setDuration(500L);
    WeShopMessageHistroyListView.getPreviewPanel(this.clickListener.panel.listView).startAnimation(animation);
    WeShopMessageHistroyListView.getPreviewPanel(this.clickListener.panel.listView).setVisibility(View.GONE);
  }
}
