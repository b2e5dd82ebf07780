/*
 * Builds the logout question on the option list's activity. Yes goes to a LogoutDialogListener
 * holding this menu, while no has a null listener, so the dialog just closes.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2605853.R;

/** The option list's logout dialog: log out on the server, or cancel. */
final class LogoutMenu {
	final OptionListAdapter menu;

	LogoutMenu(OptionListAdapter menu){
		this.menu=menu;
	}

	void show(){
		new AlertDialog.Builder(menu.activity).setTitle(R.string.alert_title).setMessage(R.string.trylogout)
				.setPositiveButton(R.string.alert_yes,new LogoutDialogListener(this))
				.setNegativeButton(R.string.alert_no,null).show();
	}
}
