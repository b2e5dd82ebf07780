/*
 * Tracks the menu bar's show animation. The animating flag is set when the animation starts. The
 * shown flag turns true only at the end, so while the bar slides in it still counts as hidden.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2605853.view.BaseMenuBar;

public final class MenuBarShowAnimationListener
  implements Animation.AnimationListener
{
  
  public MenuBarShowAnimationListener(BaseMenuBar menuBar)
  {
    this.menuBar = menuBar;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    BaseMenuBar.setMenuShown(this.menuBar, true);
    BaseMenuBar.setAnimating(this.menuBar, false);
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
    BaseMenuBar.setAnimating(this.menuBar, true);
  }
  
  private BaseMenuBar menuBar;
}
