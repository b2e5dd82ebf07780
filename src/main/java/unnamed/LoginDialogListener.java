/*
 * Dialog button handler that starts the login screen for a result with request code 1, marked as
 * extended, from the activity of the register prompt task's monitor.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2605853.LoginActivity;

final class LoginDialogListener implements DialogInterface.OnClickListener {
	private RegisterPromptTask owner;
	LoginDialogListener(RegisterPromptTask task) {
		owner = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(owner.monitor.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
        owner.monitor.activity.startActivityForResult(intent, 1);
	}
}
