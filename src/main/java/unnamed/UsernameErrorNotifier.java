/*
 * Posted to the UI thread when sending fails: toasts the exception's message on the submitting
 * layout's activity, reached through the task and its listener.
 */
package unnamed;

import android.widget.Toast;

/** Tells why a username change could not be sent. */
final class UsernameErrorNotifier implements Runnable {
	private final UsernameSubmitTask task;
	private final Exception error;

	UsernameErrorNotifier(UsernameSubmitTask task,Exception error){
		this.task=task;
		this.error=error;
	}

	public void run(){
		Toast.makeText(task.listener.layout.activity,error.getMessage(),Toast.LENGTH_LONG).show();
	}
}
