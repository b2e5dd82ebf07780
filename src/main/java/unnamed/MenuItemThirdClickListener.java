/*
 * Hides the adapter's menu bar, then asks the application's static instance to exit. That instance
 * must be set before any click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.MyApplication;

/** The menu's exit: closes every screen of the app. */
final class MenuItemThirdClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	MenuItemThirdClickListener(MenuItemAdapter adapter){
		this.adapter=adapter;
	}

	@Override
	public final void onClick(View view){
		adapter.menuBar.hide();
		MyApplication.instance.exitApp();
	}
}
