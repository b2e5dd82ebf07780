/*
 * Feeds city items to a list view for the city picker. For each row it inflates or reuses a view,
 * shows the name and colors the row by the picker's current level. Each bound row gets fresh touch
 * and click listeners that capture the adapter and the position. Those listeners read the level,
 * picked cities and activity back through the adapter's cityView field. The adapter holds the list
 * passed in, not a copy.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopSelectCityView;

import java.util.ArrayList;

// Adapter for the city list
public final class CityListAdapter extends BaseAdapter {
	/**
	 * Raw list of CityItem entries; the empty list made here is replaced by the constructor's
	 * argument.
	 */
	public ArrayList cityList = new ArrayList();
	private LayoutInflater inflater;
	/**
	 * Package-visible so the row listeners and CityLoadRunnable can reach the picker's state.
	 */
	final WeShopSelectCityView cityView;
	
	// Constructor
	public CityListAdapter(WeShopSelectCityView cityView, Context context, ArrayList data)	{
		super();
		this.cityView = cityView;
		this.cityList = data;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// Get item count
	@Override
	public final int getCount() {
		return this.cityList.size();
	}

	// Get item in position
	@Override
	public final Object getItem(int position) {
		return this.cityList.get(position);
	}

	// Get item Id
	@Override
	public final long getItemId(int position) {
		// Positions double as ids, so an id follows the slot rather than the city if the list
		// changes.
		return position;
	}

	// Get item view
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CityItem city = (CityItem)this.cityList.get(position);
		// A null entry leaves the recycled view as it is.
		if(city == null)
			return convertView;

		CityViewHolder holder;
		// A recycled row is reused only when its tag is a CityViewHolder. Any other row is
		// inflated anew and tagged, so later binds can skip findViewById.
		if(convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CityViewHolder)) {
			holder = new CityViewHolder(this, (byte)0);
			convertView = inflater.inflate(R.layout.city_item, null);

			holder.nameView = (TextView)convertView.findViewById(R.id.city_name);
			convertView.setTag(holder);
		}
		else {
			holder = (CityViewHolder)convertView.getTag();
		}

		// An empty name leaves the text view untouched, so a reused row keeps its previous text.
		if(!city.name.equals("")) {
			holder.nameView.setText(city.name);
		}

		// Set touch listener
		convertView.setOnTouchListener(new CityItemTouchListener(this, position));
		
		// Set background for different view
		switch(WeShopSelectCityView.getLevel(cityView)) {
			case 1:
				if(position == 0) {
					convertView.setBackgroundResource(R.color.city_picked);
				}
				else {
					convertView.setBackgroundResource(R.color.item_normal);
				}
				break;
			case 2:
				if(position == 0) {
					convertView.setBackgroundResource(R.color.city_picked);
				}
				else if(position == 1) {
					String tempColor = WeShopSelectCityView.getActivity(cityView).getString(R.color.city_picked);
					convertView.setBackgroundColor(Color.parseColor(tempColor.replace("#ff", "#7f")));
				}
				else {
					convertView.setBackgroundResource(R.color.item_normal);
				}
				break;
			default:
				convertView.setBackgroundResource(R.color.item_normal);
				break;
		}
		// Set click listener
		convertView.setOnClickListener(new CityItemClickListener(this, position));
		
		return convertView;
	}
	
	
}
