/*
 * Meant to be posted to the UI thread: shows the failed check's exception message as a long toast
 * on the adapter's activity, reached through the task's listener.
 */
package unnamed;

import android.widget.Toast;

/** Tells why an update check failed. */
final class UpdateErrorRunnable implements Runnable {
	private final UpdateCheckTask task;
	private final Exception error;

	UpdateErrorRunnable(UpdateCheckTask task,Exception error){
		this.task=task;
		this.error=error;
	}

	public void run(){
		Toast.makeText(task.listener.adapter.activity,error.getMessage(),Toast.LENGTH_LONG).show();
	}
}
