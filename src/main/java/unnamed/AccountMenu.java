/*
 * Shows a two-button dialog on the activity of the given option-list adapter; the manage button's
 * listener gets this menu so it can reach that adapter, and cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2605853.R;

/** The option list's account dialog: manage the account, or cancel. */
final class AccountMenu {
	final OptionListAdapter menu;

	AccountMenu(OptionListAdapter menu){
		this.menu=menu;
	}

	void show(){
		new AlertDialog.Builder(menu.activity).setTitle(R.string.tbtn_manage_account)
				.setPositiveButton(R.string.tbtn_manage_account,new ManageAccountClickListener(this))
				.setNegativeButton(R.string.cancel,null).show();
	}
}
