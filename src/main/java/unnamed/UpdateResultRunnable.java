/*
 * Runs on the UI thread to show the refused check's status message in a dialog titled with the
 * update string. Its OK button has no listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2605853.R;

/** Shows the message of an update check that the server refused. */
final class UpdateResultRunnable implements Runnable {
	private final UpdateCheckTask task;
	private final UpdateResult result;

	UpdateResultRunnable(UpdateCheckTask task,UpdateResult result){
		this.task=task;
		this.result=result;
	}

	public void run(){
		new AlertDialog.Builder(task.listener.adapter.activity).setTitle(R.string.menu_update).setMessage(result.header.message)
				.setPositiveButton(R.string.ok,null).show();
	}
}
