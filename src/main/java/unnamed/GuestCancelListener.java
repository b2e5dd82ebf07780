/*
 * Dismisses the dialog and changes no login or user state.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel on the user info's login question: the dialog closes, nothing changes. */
final class GuestCancelListener implements DialogInterface.OnClickListener {
	GuestCancelListener(LogoutClickListener listener){
	}

	public void onClick(DialogInterface dialog,int which){
		dialog.dismiss();
	}
}
