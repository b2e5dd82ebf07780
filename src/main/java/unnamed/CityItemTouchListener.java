/*
 * Gives a city row pressed feedback. On touch-down it paints the pressed color; on release or
 * cancel it restores the same level-dependent background that CityListAdapter.getView sets. It
 * returns false, so the touch is not consumed and the row's click listener still fires.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener
{
	private CityListAdapter adapter;
	private int position;
	
    CityItemTouchListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// A move leaves the look as it is; up, cancel and other actions restore the background.
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(R.color.item_pressed));
		}
		else if(event.getAction() != MotionEvent.ACTION_MOVE) {
			// Must stay in step with the switch in CityListAdapter.getView, or a pressed row would
			// come back in a different color than an unpressed one.
			switch(WeShopSelectCityView.getLevel(adapter.cityView)) {
			case 1:
				if(position == 0) {
					view.setBackgroundResource(R.color.city_picked);
				}
				else {
					view.setBackgroundResource(R.color.item_normal);
				}
				break;
			case 2:
				if(position == 0) {
					view.setBackgroundResource(R.color.city_picked);
				}
				else if(position == 1) {
					String tempColor = WeShopSelectCityView.getActivity(adapter.cityView).getString(R.color.city_picked);
					view.setBackgroundColor(Color.parseColor(tempColor.replace("#ff", "#7f")));
				}
				else {
					view.setBackgroundResource(R.color.item_normal);
				}
				break;
			default:
				view.setBackgroundResource(R.color.item_normal);
				break;
			}
		}
		return false;
	}	
}
