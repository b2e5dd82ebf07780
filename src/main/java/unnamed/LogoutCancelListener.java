/*
 * Dismisses the dialog on click. It keeps nothing from the listener passed to its constructor.
 */
package unnamed;

import android.content.DialogInterface;

/** "No" on the user info's logout question: the dialog closes, nothing changes. */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
	LogoutCancelListener(LogoutClickListener listener){
	}

	public void onClick(DialogInterface dialog,int which){
		dialog.dismiss();
	}
}
