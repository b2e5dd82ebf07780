/*
 * Dialog button handler that only closes the dialog; the task passed to its constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

/** The UnionPay plugin did not start: the user leaves it; the pay screen stays. */
final class WeShopPayCancelListener implements DialogInterface.OnClickListener {
	WeShopPayCancelListener(WeShopPayTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
