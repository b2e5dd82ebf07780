/*
 * Save button on the address detail screen: it shows the progress dialog, then runs SaveDetailTask
 * on a new thread, which dismisses the dialog when it finishes.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopReceiverAddressDetailView;

public final class SaveDetailClickListener implements View.OnClickListener {
	final WeShopReceiverAddressDetailView view;

	public SaveDetailClickListener(WeShopReceiverAddressDetailView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
		new Thread(new SaveDetailTask(this)).start();
	}
}
