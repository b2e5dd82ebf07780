/*
 * Dialog button handler, reached through an HtmlBackHandler, that marks the HTML activity's result
 * as OK. It then asks MyApplication to exit the app and ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2605853.MyApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	private HtmlBackHandler backHandler;

	ExitConfirmListener(HtmlBackHandler backHandler) {
		this.backHandler = backHandler;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		this.backHandler.initializer.loader.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitApp();
		System.exit(0);
	}
}
