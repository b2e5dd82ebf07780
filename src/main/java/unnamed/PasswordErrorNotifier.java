/*
 * Posted with the failing task and its exception. run shows the exception's message as a long
 * toast in the activity of the task listener's layout.
 */
package unnamed;

import android.widget.Toast;

/** Tells why a password change could not be sent. */
final class PasswordErrorNotifier implements Runnable {
	private final PasswordSubmitTask task;
	private final Exception error;

	PasswordErrorNotifier(PasswordSubmitTask task,Exception error){
		this.task=task;
		this.error=error;
	}

	public void run(){
		Toast.makeText(task.listener.layout.activity,error.getMessage(),Toast.LENGTH_LONG).show();
	}
}
