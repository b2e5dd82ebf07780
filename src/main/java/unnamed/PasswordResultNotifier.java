/*
 * Holds the task and the server's text until run, which shows that text as a long toast in the
 * layout's activity.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's message on a password change. */
final class PasswordResultNotifier implements Runnable {
	private final PasswordSubmitTask task;
	private final String message;

	PasswordResultNotifier(PasswordSubmitTask task,String message){
		this.task=task;
		this.message=message;
	}

	public void run(){
		Toast.makeText(task.listener.layout.activity,message,Toast.LENGTH_LONG).show();
	}
}
