/*
 * Runs on the activity's handler after a successful logout. It clears the global logged-in flag,
 * returns result 10099 with the isFromUserInfo extra, toasts logout_ok and finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client2605853.MyApplication;
import cn.ralrotra.client2605853.OptionListActivity;
import cn.ralrotra.client2605853.R;

final class LogoutSuccessRunnable implements Runnable {
	private LogoutTask task;

	LogoutSuccessRunnable(LogoutTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		MyApplication.isLoggedIn = false;
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo", this.task.owner.owner.menu.activity.fromUserInfo);
		// The result must be set before finish(), since the result set at that point is what the
		// caller receives.
		this.task.owner.owner.menu.activity.setResult(10099, intent);
		Toast.makeText(this.task.owner.owner.menu.activity,
				this.task.owner.owner.menu.activity.getString(R.string.logout_ok), Toast.LENGTH_SHORT).show();
		this.task.owner.owner.menu.activity.finish();

		OptionListActivity.getLoadingDialog(this.task.owner.owner.menu.activity).dismiss();
	}
}
