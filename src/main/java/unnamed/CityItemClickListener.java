/*
 * Handles a tap on one row of the city picker, using the row position and the picker's current
 * level. The tap either loads the next level on a worker thread, returns the chain of picked
 * cities to the caller, or closes the screen. The shared progress dialog is shown first, and every
 * path except the background load dismisses it before returning.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralrotra.client2605853.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener
{
	final CityListAdapter adapter;
	final int position;
	
    CityItemClickListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View view) {
		WeShopSelectCityView.getProgressDialog(adapter.cityView).show();
		// Positions at or beyond the level count are selectable cities; lower positions are
		// handled in the branches below.
		if(position >= WeShopSelectCityView.getLevel(adapter.cityView)) {
			if(WeShopSelectCityView.getLevel(adapter.cityView) < 2) {
				// The progress dialog stays up until CityLoadRunnable dismisses it.
				(new Thread(new CityLoadRunnable(this))).start();
				return;
			}
			else {
				// At level 2 or deeper the tapped city completes the chain. It is appended to the
				// picked list, and the whole list is returned with result 10000, which
				// CitySelectResultListener passes on up the screens.
				WeShopSelectCityView.getPreCities(adapter.cityView).add(adapter.cityList.get(position));
					
				Intent intent = new Intent();
				Bundle b = new Bundle();
				b.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(adapter.cityView));
				intent.putExtras(b);
				WeShopSelectCityView.getActivity(adapter.cityView).setResult(10000, intent);
				WeShopSelectCityView.getActivity(adapter.cityView).finish();
			}
		} 
		else if(position != 1) {
			// At level 2, position 0 sets result 10001 before closing, which makes a waiting
			// CitySelectResultListener close its own screen too; at other levels it just closes.
			if(position == 0) {
				if(WeShopSelectCityView.getLevel(adapter.cityView) == 2)
				WeShopSelectCityView.getActivity(adapter.cityView).setResult(10001);
				WeShopSelectCityView.getActivity(adapter.cityView).finish();
			}
		}
		else {
			WeShopSelectCityView.getActivity(adapter.cityView).finish();
		}
		WeShopSelectCityView.getProgressDialog(adapter.cityView).dismiss();
	}
}
