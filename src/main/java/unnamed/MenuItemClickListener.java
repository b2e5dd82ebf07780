/*
 * Click handler for the "more" menu entry: it calls onMenuClick on the menu bar's menu listener,
 * and does nothing when no listener is set.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.BaseMenuBar;

final class MenuItemClickListener
  implements View.OnClickListener
{
  
  MenuItemClickListener(MenuItemAdapter adapter)
  {
	  this.adapter = adapter;
  }

  @Override
  public final void onClick(View v)
  {
    if (BaseMenuBar.getMenuListener(adapter.menuBar) != null)
    	BaseMenuBar.getMenuListener(adapter.menuBar).onMenuClick();
  }
  private MenuItemAdapter adapter;
}
