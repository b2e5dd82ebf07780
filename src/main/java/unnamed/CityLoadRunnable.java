/*
 * Runs on a worker thread after a city row is tapped below level 2, fetching that city's children
 * through AppUtil.loadCityList. A failed load, or a city with no children, shows a warning dialog
 * on the UI thread. Otherwise a screen for the next level is started, with the picked cities
 * placed ahead of the children. The progress dialog shown by CityItemClickListener is dismissed
 * here once the load finishes or throws.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoadRunnable implements Runnable {
	
	private CityItemClickListener clickListener;
	
	CityLoadRunnable(CityItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		try {
			// The tapped row's id selects whose children are loaded.
			final CityListInfo cityList = AppUtil.loadCityList(WeShopSelectCityView.getActivity(clickListener.adapter.cityView), ((CityItem)clickListener.adapter.cityList.get(clickListener.position)).id);
			if(!cityList.status.success) {
				// dialogs are shown on the UI thread
				WeShopSelectCityView.getActivity(clickListener.adapter.cityView).runOnUiThread(new Runnable() { public void run() {
				(new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.cityView)))
				.setIcon(R.drawable.icon_warning)
				.setTitle(R.string.common_dialog_title_warning)
				.setMessage(cityList.status.message)
				.setNeutralButton(R.string.common_button_finish, new CityErrorClickListener(CityLoadRunnable.this))
				.show();
				}});
			}
			else if(cityList.hasChildren) {
				// The tapped city is pushed onto the shared picked list only while the extras are
				// built, then popped below. This leaves this screen's picked list with its earlier
				// contents.
				WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).add(clickListener.adapter.cityList.get(clickListener.position));
				Intent intent = new Intent(WeShopSelectCityView.getActivity(clickListener.adapter.cityView), BaseActivity.class);
				Bundle b = new Bundle();
				// With picked cities A and B, the next screen's list reads A, B, then the
				// children.
				cityList.cities.addAll(0, WeShopSelectCityView.getPreCities(clickListener.adapter.cityView));
				b.putSerializable("cityListInfo", cityList);
				b.putInt("level", WeShopSelectCityView.getLevel(clickListener.adapter.cityView) + 1);
				// A clone goes into the bundle, so popping the tapped city below does not also
				// shrink the list the next screen receives.
				b.putParcelableArrayList("preCity", (ArrayList)WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).clone());
				WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).remove(WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).size() - 1);
				intent.putExtras(b);
				ActionItem start = new ActionItem();
				start.actionType = 200005;
				intent.putExtra("ActionItem", start);
				// Request code 60234 is the one CitySelectResultListener checks when this child
				// screen returns.
				WeShopSelectCityView.getActivity(clickListener.adapter.cityView).startActivityForResult(intent, 60234);
			}
			else {
				WeShopSelectCityView.getActivity(clickListener.adapter.cityView).runOnUiThread(new Runnable() { public void run() {
				(new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.cityView)))
				.setIcon(R.drawable.icon_warning)
				.setTitle(R.string.common_dialog_title_warning)
				.setMessage(R.string.address_no_children)
				.setNeutralButton(R.string.common_button_finish, new CityLevelClickListener(CityLoadRunnable.this))
				.show();
				}});
			}
			WeShopSelectCityView.getProgressDialog(clickListener.adapter.cityView).dismiss();
		}
		catch(Exception e) {
			// A thrown load still clears the progress dialog; no message is shown to the user.
			WeShopSelectCityView.getProgressDialog(clickListener.adapter.cityView).dismiss();
			e.printStackTrace();
		}
	}
}
