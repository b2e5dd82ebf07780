/*
 * Dismisses the dialog that showed a page's alert, and the click does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes a page's alert. */
final class CancelJsListener implements DialogInterface.OnClickListener {
	CancelJsListener(FileChooserChromeClient client){
	}

	@Override
	public final void onClick(DialogInterface dialog,int which){
		dialog.dismiss();
	}
}
