/*
 * Dialog button handler that only closes the dialog it belongs to; the constructor does not keep
 * the view passed in.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.WeShopOrderSubmitView;

public final class DismissClickListener implements android.content.DialogInterface.OnClickListener {
	public DismissClickListener(WeShopOrderSubmitView view) {}

	@Override
	public final void onClick(DialogInterface dialog, int which){
		dialog.dismiss();
	}
}
