/*
 * Passes a city pick back up through nested picker screens, reacting only to request code 60234.
 * Result 10000 is copied with its data onto this screen before it closes; result 10001 closes it
 * without a result. Other codes are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2605853.view.WeShopSelectCityView;

public final class CitySelectResultListener implements ActivityResultListener {

	private WeShopSelectCityView cityView;
	
	public CitySelectResultListener(WeShopSelectCityView cityView) {
		this.cityView = cityView;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 60234 && resultCode == 10000) 		{
			WeShopSelectCityView.getActivity(this.cityView).setResult(10000, data);
			WeShopSelectCityView.getActivity(this.cityView).finish();
		}
		else if(requestCode == 60234 && resultCode == 10001)		{
			WeShopSelectCityView.getActivity(this.cityView).finish();
		}
	}
	
}
