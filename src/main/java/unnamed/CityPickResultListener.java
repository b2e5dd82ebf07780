/*
 * Applies the region chosen in the picker to the address-add form. The "preCity" extra holds
 * CityItem entries ordered province, city, district. Each entry that is present sets both the
 * label text and the matching id on the receiver info that SaveReceiverClickListener later checks.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2605853.view.WeShopReceiverAddressAddView;

public final class CityPickResultListener implements ActivityResultListener {
	private WeShopReceiverAddressAddView view;

	public CityPickResultListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data){
		if (requestCode == 60234 && resultCode == 10000){
			WeShopReceiverAddressAddView.setSelectedCities(view,
					data.getParcelableArrayListExtra("preCity"));
			// Entries are applied only as deep as the list goes, so a list of two sets province
			// and city and leaves the district label and id as they were. A null or empty stored
			// list changes nothing.
			if (WeShopReceiverAddressAddView.getSelectedCities(view) != null &&
					WeShopReceiverAddressAddView.getSelectedCities(view).size() > 0){
				WeShopReceiverAddressAddView.getProvinceView(view).setText(
						((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(0)).name);
				WeShopReceiverAddressAddView.getReceiverInfo(view).province =
						((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(0)).id;
				if (WeShopReceiverAddressAddView.getSelectedCities(view).size() > 1){
					WeShopReceiverAddressAddView.getCityView(view).setText(
							((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(1)).name);
					WeShopReceiverAddressAddView.getReceiverInfo(view).city =
							((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(1)).id;
					if (WeShopReceiverAddressAddView.getSelectedCities(view).size() > 2){
						WeShopReceiverAddressAddView.getDistrictView(view).setText(
								((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(2)).name);
						WeShopReceiverAddressAddView.getReceiverInfo(view).district =
								((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(2)).id;
					}
				}
			}
		}
	}
}
