/*
 * Dialog button handler that dismisses the dialog, returns the pay item's uiControl as the
 * activity result and closes the pay list activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.PaylistActivity;

public final class PaylistDismissListener implements DialogInterface.OnClickListener {
	private PaylistActivity activity;

	public PaylistDismissListener(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.activity.setResult(this.activity.payItem.uiControl);
		this.activity.finish();
	}
}
