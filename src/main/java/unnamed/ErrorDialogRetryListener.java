/*
 * Positive-button handler for the load-error dialog: it retries by running the list view's load
 * task again on a new background thread, which it reaches through the dialog's fetch task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.CListFullView;

final class ErrorDialogRetryListener
	implements DialogInterface.OnClickListener
{
	ErrorDialogRetryListener(ErrorDialogTask errorDialog)
	{
		this.errorDialog = errorDialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	 {
		new Thread(CListFullView.getLoadTask(this.errorDialog.fetchTask.listView)).start();
	 }
	
	private ErrorDialogTask errorDialog;
}
