/*
 * Runs on the activity's handler after a failed or erroring logout: it toasts the logout_fail
 * string and dismisses the loading dialog, leaving the activity open.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2605853.OptionListActivity;
import cn.ralrotra.client2605853.R;

final class LogoutFailureRunnable implements Runnable {
	private LogoutTask task;

	LogoutFailureRunnable(LogoutTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		Toast.makeText(this.task.owner.owner.menu.activity, this.task.owner.owner.menu.activity.getString(R.string.logout_fail), Toast.LENGTH_SHORT).show();
		OptionListActivity.getLoadingDialog(this.task.owner.owner.menu.activity).dismiss();
	}
}
