/*
 * Hides the menu bar, then calls the activity's completeCallback. When the screen has set none,
 * the click only hides the menu.
 */
package unnamed;

import android.view.View;

/** The menu's refresh: hides the menu and has the screen's list reload. */
final class MenuItemSecondClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	MenuItemSecondClickListener(MenuItemAdapter adapter){
		this.adapter=adapter;
	}

	@Override
	public final void onClick(View view){
		adapter.menuBar.hide();
		if(adapter.activity.completeCallback!=null)
			adapter.activity.completeCallback.onComplete();
	}
}
