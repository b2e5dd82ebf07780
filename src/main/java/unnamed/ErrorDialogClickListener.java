package unnamed;

import android.content.DialogInterface;

/** Closes the screen whose load failed. */
final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable runnable;

	ErrorDialogClickListener(ErrorDialogRunnable runnable){
		this.runnable=runnable;
	}

	@Override
	public final void onClick(DialogInterface dialog,int which){
		ErrorDialogRunnable.getActivity(runnable).finish();
	}
}
