/*
 * Checks the address-add form and, once every required field is filled, starts SaveReceiverTask on
 * a new thread behind the progress dialog. The checks run in a fixed order: region ids, street,
 * receiver name, mobile, then post code. The first one that fails shows its toast and stops the
 * save. Each field is copied into the view's receiver info as soon as it passes, so a later
 * failure leaves the earlier fields already written.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopReceiverAddressAddView;

public final class SaveReceiverClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView view;

	public SaveReceiverClickListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v){
		// CityPickResultListener sets these ids, and 0 means that level was not picked. For
		// example, choosing a province and city but no district leaves district at 0 and shows the
		// region toast.
		if (WeShopReceiverAddressAddView.getReceiverInfo(view).province == 0
				|| WeShopReceiverAddressAddView.getReceiverInfo(view).city == 0
				|| WeShopReceiverAddressAddView.getReceiverInfo(view).district == 0){
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(view),
					R.string.WeShop_Lookup_Required_Address, Toast.LENGTH_SHORT).show();
		} else if (WeShopReceiverAddressAddView.getAddressEdit(view).getText().length() == 0){
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(view),
					R.string.WeShop_Lookup_Required_Street, Toast.LENGTH_SHORT).show();
		} else {
			WeShopReceiverAddressAddView.getReceiverInfo(view).address =
					WeShopReceiverAddressAddView.getAddressEdit(view).getText().toString();
			if (WeShopReceiverAddressAddView.getReceiverNameEdit(view).getText().length() == 0){
				Toast.makeText(WeShopReceiverAddressAddView.getActivity(view),
						R.string.WeShop_Lookup_Required_Receiver, Toast.LENGTH_SHORT).show();
			} else {
				WeShopReceiverAddressAddView.getReceiverInfo(view).receiverName =
						WeShopReceiverAddressAddView.getReceiverNameEdit(view).getText().toString();
				if (WeShopReceiverAddressAddView.getMobileEdit(view).getText().length() == 0){
					Toast.makeText(WeShopReceiverAddressAddView.getActivity(view),
							R.string.WeShop_Lookup_Required_Phone, Toast.LENGTH_SHORT).show();
				} else {
					WeShopReceiverAddressAddView.getReceiverInfo(view).mobileNumber =
							WeShopReceiverAddressAddView.getMobileEdit(view).getText().toString();
					if (WeShopReceiverAddressAddView.getPostCodeEdit(view).getText().length() == 0){
						Toast.makeText(WeShopReceiverAddressAddView.getActivity(view),
								R.string.WeShop_Lookup_Required_Code, Toast.LENGTH_SHORT).show();
					} else {
						WeShopReceiverAddressAddView.getReceiverInfo(view).postCode =
								WeShopReceiverAddressAddView.getPostCodeEdit(view).getText().toString();
						// Single spaces let ReceiverModifyResultListener split the text back into
						// four parts. For example, labels P, C, D and street "5 Long Rd" give "P C
						// D 5 Long Rd".
						WeShopReceiverAddressAddView.getReceiverInfo(view).fullAddress = WeShopReceiverAddressAddView.getProvinceView(view).getText() + " "
						    + WeShopReceiverAddressAddView.getCityView(view).getText() + " " + WeShopReceiverAddressAddView.getDistrictView(view).getText()
						    + " " + WeShopReceiverAddressAddView.getReceiverInfo(view).address;
						// The default flag comes from the view's own state, unlike the detail
						// screen's save, which always sets it to true.
						WeShopReceiverAddressAddView.getReceiverInfo(view).isDefault = WeShopReceiverAddressAddView.isDefault(view);
						view.progressDialog.show();
						new Thread(new SaveReceiverTask(this)).start();
					}
				}
			}
		}
	}
}
