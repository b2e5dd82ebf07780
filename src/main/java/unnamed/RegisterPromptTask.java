/*
 * On run it shows a dialog on the monitor's activity that cannot be cancelled, so the user has to
 * pick login or register. Each button gets a listener holding this task, and through it the
 * monitor.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2605853.R;

/**
 * No login is stored: the user is asked to log in or to register.
 */
public final class RegisterPromptTask implements Runnable {
	final StartupMonitor monitor;

	public RegisterPromptTask(StartupMonitor monitor){
		this.monitor=monitor;
	}

	public final void run(){
		new AlertDialog.Builder(monitor.activity).setTitle(R.string.app_name).setMessage(R.string.login_prompt)
				.setCancelable(false)
				.setPositiveButton(R.string.login_submit,new LoginDialogListener(this))
				.setNeutralButton(R.string.reg_submit,new RegisterDialogListener(this)).show();
	}
}
