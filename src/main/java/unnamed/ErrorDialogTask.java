package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2605853.view.CListFullView;

/**
 * Shows the fetch exception in a dialog offering retry or cancel.
 */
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
	    // Any failure while building or showing the dialog is swallowed, and no dialog appears.
	    try
	    {
	      new AlertDialog.Builder(CListFullView.getActivity(this.fetchTask.listView))
	        .setIcon(2130837655)
	        .setTitle(2131165223)
	        .setMessage(this.error.getMessage())
	        .setPositiveButton(2131165222, new ErrorDialogRetryListener(this))
	        .setNegativeButton(2131165224, new ErrorDialogCancelListener(this)).show();
	    }
	    catch (Exception e)
	    {
	    }
	  }
	
	private Exception error;
}
