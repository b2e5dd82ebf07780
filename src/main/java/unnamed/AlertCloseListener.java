/*
 * Dismisses the dialog it is attached to, whichever button is clicked; nothing else happens.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the dialog of a page's JavaScript alert (HtmlChromeClient). */
final class AlertCloseListener implements DialogInterface.OnClickListener {
	private HtmlChromeClient client;

	AlertCloseListener(HtmlChromeClient client){
		this.client=client;
	}

	public final void onClick(DialogInterface dialog,int which){
		dialog.dismiss();
	}
}
