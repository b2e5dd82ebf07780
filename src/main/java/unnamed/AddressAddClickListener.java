/*
 * Starts the region lookup for the address-add screen: a click shows the view's progress dialog,
 * then runs AddressLookupTask on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopReceiverAddressAddView;

public final class AddressAddClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView view;

	public AddressAddClickListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		this.view.progressDialog.show();
		new Thread(new AddressLookupTask(this)).start();
	}
}
