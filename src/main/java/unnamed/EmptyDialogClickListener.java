/*
 * Dialog button handler whose click does nothing; the constructor does not keep the view passed to
 * it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.WeShopReceiverAddressAddView;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	public EmptyDialogClickListener(WeShopReceiverAddressAddView view) {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
