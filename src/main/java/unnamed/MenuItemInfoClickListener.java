/*
 * On click it first hides the adapter's menu bar. It then opens the stored action on the adapter's
 * activity, with null as the last argument.
 */
package unnamed;

import android.view.View;

/** Hides the menu and opens the tapped item's action. */
final class MenuItemInfoClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;
	private ActionItem action;

	MenuItemInfoClickListener(MenuItemAdapter adapter,ActionItem action){
		this.adapter=adapter;
		this.action=action;
	}

	@Override
	public final void onClick(View view){
		adapter.menuBar.hide();
		AlertHelper.openAction(adapter.activity,action,null);
	}
}
