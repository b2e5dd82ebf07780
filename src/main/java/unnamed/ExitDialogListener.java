/*
 * Yes-button handler for the exit prompt raised by DragTouchListener. It sets the activity result
 * to OK, asks MyApplication to exit, then terminates the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2605853.MyApplication;

final class ExitDialogListener implements DialogInterface.OnClickListener {
	private DragTouchListener touchListener;

	ExitDialogListener(DragTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	public final void onClick(DialogInterface dialog,int which) {
		this.touchListener.initializer.loader.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitApp();
		System.exit(0);
	}
}
