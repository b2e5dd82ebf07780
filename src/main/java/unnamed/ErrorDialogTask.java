/*
 * Shows a warning dialog after a list fetch throws; ListFetchTask posts it to the list view's
 * handler so that it runs on the UI thread. The dialog shows the exception's message and offers
 * two buttons: retry, which restarts the load thread, and finish, which closes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.CListFullView;

final class ErrorDialogTask implements Runnable
{
	final ListFetchTask fetchTask;
	
	ErrorDialogTask(ListFetchTask fetchTask, Exception exception)
	{
		this.fetchTask = fetchTask;
		this.error = exception;
	}
	
	@Override
	public final void run()
	 {
	    try
	    {
	      new AlertDialog.Builder(CListFullView.getActivity(this.fetchTask.listView))
	        .setIcon(R.drawable.icon_warning)
	        .setTitle(R.string.common_dialog_title_warning)
	        .setMessage(this.error.getMessage())
	        .setPositiveButton(R.string.common_button_retry, new ErrorDialogRetryListener(this))
	        .setNegativeButton(R.string.common_button_finish, new ErrorDialogCancelListener(this)).show();
	    }
	    catch (Exception e)
	    {
	    }
	  }
	
	private Exception error;
}
