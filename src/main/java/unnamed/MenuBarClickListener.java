/*
 * Click listener whose only effect is to hide the menu bar it was created with.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.BaseMenuBar;

public final class MenuBarClickListener
  implements View.OnClickListener
{
  
  public MenuBarClickListener(BaseMenuBar menuBar)
  {
    this.menuBar = menuBar;
  }

  @Override
  public final void onClick(View v)
  {
    this.menuBar.hide();
  }
  
  private BaseMenuBar menuBar;
}
