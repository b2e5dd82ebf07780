/*
 * Dialog button handler that starts the registration screen for a result with request code 1,
 * marked as extended, from the activity of the register prompt task's monitor.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2605853.RegActivity;

final class RegisterDialogListener implements DialogInterface.OnClickListener {
	private RegisterPromptTask owner;
	RegisterDialogListener(RegisterPromptTask task) {
		owner = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent regIntent = new Intent();
		regIntent.setClass(owner.monitor.activity, RegActivity.class);
		regIntent.putExtra("isExtends", true);
		owner.monitor.activity.startActivityForResult(regIntent, 1);
	}
}
