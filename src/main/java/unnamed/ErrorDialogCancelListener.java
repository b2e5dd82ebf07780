/*
 * Negative-button handler for the load-error dialog: it finishes the activity hosting the list
 * view of the failed fetch, which it reaches through the dialog's fetch task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.CListFullView;

final class ErrorDialogCancelListener 
	implements DialogInterface.OnClickListener
{
	ErrorDialogCancelListener(ErrorDialogTask errorDialog)
	{
		this.errorDialog = errorDialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	 {
		 CListFullView.getActivity(this.errorDialog.fetchTask.listView).finish();
	 }
	
	private ErrorDialogTask errorDialog;
}
