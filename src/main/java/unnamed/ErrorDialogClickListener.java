package unnamed;

import android.content.DialogInterface;

/** The button of an error dialog: the dialog closes. */
public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
	public ErrorDialogClickListener(Runnable owner){
	}

	@Override
	public final void onClick(DialogInterface dialog,int which){
	}
}
