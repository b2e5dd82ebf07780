/*
 * Posted to the UI thread with the server's message, which it shows as a long toast on the
 * layout's activity.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's message on a username change. */
final class UsernameResultNotifier implements Runnable {
	private final UsernameSubmitTask task;
	private final String message;

	UsernameResultNotifier(UsernameSubmitTask task,String message){
		this.task=task;
		this.message=message;
	}

	public void run(){
		Toast.makeText(task.listener.layout.activity,message,Toast.LENGTH_LONG).show();
	}
}
