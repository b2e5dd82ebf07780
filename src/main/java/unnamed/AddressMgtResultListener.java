/*
 * Reloads the address list after a save: only request code 60234 together with result code 10003,
 * which SaveReceiverTask's add path and SaveDetailTask set on success, triggers reloadAddresses.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2605853.view.WeShopReceiverAddressMgtView;

public final class AddressMgtResultListener implements ActivityResultListener {
	private WeShopReceiverAddressMgtView view;

	public AddressMgtResultListener(WeShopReceiverAddressMgtView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data){
		if (requestCode == 60234 && resultCode == 10003)
			WeShopReceiverAddressMgtView.reloadAddresses(view);
	}
}
