/*
 * Takes the task but keeps nothing from it. A tap only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** The UnionPay plugin did not start: the user leaves it; the pay screen stays. */
final class PayCancelListener implements DialogInterface.OnClickListener {
	PayCancelListener(PayGetTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
