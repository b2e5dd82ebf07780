/*
 * On confirming logout, shows the loading dialog and runs LogoutTask on a new thread, which posts
 * success or failure back to the activity's handler.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.OptionListActivity;

final class LogoutDialogListener implements DialogInterface.OnClickListener {
	final LogoutMenu owner;

	LogoutDialogListener(LogoutMenu logoutMenu) {
		owner = logoutMenu;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getLoadingDialog(owner.menu.activity).show();
		new Thread(new LogoutTask(this)).start();
	}
}
