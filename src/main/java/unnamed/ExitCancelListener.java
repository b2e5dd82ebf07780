/*
 * Dismisses the exit question without touching the web page or the activity.
 */
package unnamed;

import android.content.DialogInterface;

/** "No" to exiting the app from HTML mode's home button: the dialog closes and the page stays. */
final class ExitCancelListener implements DialogInterface.OnClickListener {
	private DragTouchListener touchListener;

	ExitCancelListener(DragTouchListener touchListener){
		this.touchListener=touchListener;
	}

	public final void onClick(DialogInterface dialog,int which){
		dialog.dismiss();
	}
}
