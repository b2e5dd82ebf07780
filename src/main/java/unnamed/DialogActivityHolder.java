/*
 * Couples a screen with the action whose answer it will show, and hands that answer to the UI
 * thread in a ResultDialogRunnable.
 */
package unnamed;

import android.app.Activity;

/** The screen that shows the answer to an action (a form's button) and that action, whose uiControl the dialog's button follows. */
public final class DialogActivityHolder {
	final Activity activity;
	final ActionItem item;

	public DialogActivityHolder(Activity activity,ActionItem item){
		this.activity=activity;
		this.item=item;
	}

	/** Shows the answer in the result dialog; may be called from any thread. */
	public void showResult(LoadResult result){
		// runOnUiThread runs the runnable at once when already on the UI thread, and posts it
		// otherwise.
		activity.runOnUiThread(new ResultDialogRunnable(this,new ResultWrapper(result)));
	}
}
