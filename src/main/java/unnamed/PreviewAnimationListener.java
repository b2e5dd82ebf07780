/*
 * Turns the preview panel's arrow while the panel's slide-in animation runs: 180 degrees when it
 * starts and 360 degrees when it ends.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.ralrotra.client2605853.view.WeShopMessageHistroyListView;

final class PreviewAnimationListener
  implements Animation.AnimationListener
{
  private PreviewClickListener clickListener;

  PreviewAnimationListener(PreviewClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // `View.setRotation` exists only from API level 11 (Honeycomb). On older devices the arrow is
    // not rotated.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      WeShopMessageHistroyListView.getArrowView(this.clickListener.panel.listView).setRotation(360.0F);
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      WeShopMessageHistroyListView.getArrowView(this.clickListener.panel.listView).setRotation(180.0F);
  }
}
