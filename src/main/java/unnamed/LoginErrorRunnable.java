/*
 * Shows the exception's message as an error, with no status. The login form's activity is reached
 * through task.clickListener.form.
 */
package unnamed;

/**
 * The login could not reach the server: the error is shown.
 */
final class LoginErrorRunnable implements Runnable {
	private LoginTask task;
	private Exception error;

	LoginErrorRunnable(LoginTask task,Exception error){
		this.task=task;
		this.error=error;
	}

	public final void run(){
		AlertHelper.showError(task.clickListener.form.activity,error.getMessage(),null);
	}
}
