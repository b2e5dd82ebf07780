/*
 * Shows the server's status message as an error on the login form's activity. The status itself
 * goes along too, so the alert has its details.
 */
package unnamed;

/**
 * The server refused the login: its message is shown.
 */
final class LoginResultRunnable implements Runnable {
	private LoginTask task;
	private ApiResponse response;

	LoginResultRunnable(LoginTask task,ApiResponse response){
		this.task=task;
		this.response=response;
	}

	public final void run(){
		AlertHelper.showError(task.clickListener.form.activity,response.status.message,response.status);
	}
}
