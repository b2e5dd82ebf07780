/*
 * Shows a startup error dialog on the monitor's activity, with the exception's message as its
 * text.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client2605853.MyApplication;
import cn.ralrotra.client2605853.R;

/**
 * Startup failed: the error dialog offers to load again or to leave the app.
 */
public final class LoadErrorTask implements Runnable {
	final StartupMonitor monitor;
	private Exception error;

	public LoadErrorTask(StartupMonitor monitor,Exception error){
		this.monitor=monitor;
		this.error=error;
	}

	public final void run(){
		// Because the dialog cannot be cancelled, the user must pick one button. Retry hands this
		// task to a RetryDialogListener, and exit ends the app through the application's shared
		// instance.
		new AlertDialog.Builder(monitor.activity).setTitle(R.string.load_failed).setMessage(error.getMessage())
				.setCancelable(false)
				.setPositiveButton(R.string.retry,new RetryDialogListener(this))
				.setNegativeButton(R.string.exit,new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog,int which){
						MyApplication.instance.exitApp();
					}
				}).show();
	}
}
