/*
 * Finishes the activity held by its ErrorDialogRunnable when the dialog's button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

/** The button of an error dialog: the dialog closes, and a failed load's screen with it. */
public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable runnable;

	public ErrorDialogClickListener(Runnable owner){
	}

	ErrorDialogClickListener(ErrorDialogRunnable runnable){
		this.runnable=runnable;
	}

	@Override
	public final void onClick(DialogInterface dialog,int which){
		// The Runnable constructor stores nothing, so a listener built with it only lets the
		// dialog close.
		if(runnable!=null)
			ErrorDialogRunnable.getActivity(runnable).finish();
	}
}
