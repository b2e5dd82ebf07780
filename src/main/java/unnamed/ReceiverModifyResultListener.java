/*
 * Refreshes the detail screen after the edit form returns. On request code 60234 with result code
 * 10001, the returned receiver info replaces the view's copy and each label is refilled from it.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2605853.view.WeShopReceiverAddressDetailView;

public final class ReceiverModifyResultListener implements ActivityResultListener {
	private WeShopReceiverAddressDetailView view;

	public ReceiverModifyResultListener(WeShopReceiverAddressDetailView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == 10001) {
			ReceiverAddressInfo receiverInfo = (ReceiverAddressInfo) data.getSerializableExtra("ReceiverInfo");
			WeShopReceiverAddressDetailView.setReceiverInfo(view, receiverInfo);
			// Province, city, district, then the street address, which may itself contain spaces
			String[] addressElem = receiverInfo.fullAddress.split(" ", 4);
			// SaveReceiverClickListener joins fullAddress with single spaces, so with limit 4 "P C
			// D 5 Long Rd" becomes [P, C, D, "5 Long Rd"]. The string needs at least three spaces
			// for all four indexes to exist.
			WeShopReceiverAddressDetailView.getProvinceView(view).setText(addressElem[0]);
			WeShopReceiverAddressDetailView.getCityView(view).setText(addressElem[1]);
			WeShopReceiverAddressDetailView.getDistrictView(view).setText(addressElem[2]);
			WeShopReceiverAddressDetailView.getAddressView(view).setText(addressElem[3]);
			WeShopReceiverAddressDetailView.getReceiverNameView(view).setText(receiverInfo.receiverName);
			WeShopReceiverAddressDetailView.getMobileView(view).setText(receiverInfo.mobileNumber);
			WeShopReceiverAddressDetailView.getPostCodeView(view).setText(receiverInfo.postCode);
		}
	}
}
