package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2605853.view.BaseMenuBar;

/**
 * Keeps the bar's flags in step with the show animation. It is marked animating at start, then
 * shown and idle at the end.
 */
public final class MenuBarShowAnimationListener
  implements Animation.AnimationListener
{
  
  public MenuBarShowAnimationListener(BaseMenuBar baseMenuBar)
  {
    this.menuBar = baseMenuBar;
  }

  @Override
  public final void onAnimationEnd(Animation paramAnimation)
  {
    BaseMenuBar.setMenuShown(this.menuBar, true);
    BaseMenuBar.setAnimating(this.menuBar, false);
  }

  @Override
  public final void onAnimationRepeat(Animation paramAnimation)
  {
  }

  @Override
  public final void onAnimationStart(Animation paramAnimation)
  {
    BaseMenuBar.setAnimating(this.menuBar, true);
  }
  
  private BaseMenuBar menuBar;
}
