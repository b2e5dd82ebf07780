package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2605853.view.WeShopSelectCityView;

import java.util.ArrayList;

// Adapter for the city list
public final class CityListAdapter extends BaseAdapter {
	/**
	 * Elements are CityItem. The constructor replaces this list with the caller's own list, not a
	 * copy.
	 */
	public ArrayList cityList = new ArrayList();
	private LayoutInflater inflater;
	final WeShopSelectCityView cityView;
	
	// Constructor
	public CityListAdapter(WeShopSelectCityView cityView, Context context, ArrayList data)	{
		super();
		this.cityView = cityView;
		this.cityList = data;
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
		this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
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
		return position;
	}

	// Get item view
	@Override
	public final View getView(int position, View contentView, ViewGroup viewGroup) {
		CityItem ci = (CityItem)this.cityList.get(position);
		if(ci == null)
			return contentView;

		CityViewHolder holder;
		// A recycled view is reused only when its tag is a CityViewHolder; otherwise a fresh row
		// is inflated and tagged.
		if(contentView == null || contentView.getTag() == null || !(contentView.getTag() instanceof CityViewHolder)) {
			holder = new CityViewHolder(this, (byte)0);
			contentView = inflater.inflate(2130903176, null);

			holder.nameView = (TextView)contentView.findViewById(2131296862);
			contentView.setTag(holder);
		}
		else {
			holder = (CityViewHolder)contentView.getTag();
		}

		// An empty name keeps whatever text the recycled row already shows.
		if(!ci.name.equals("")) {
			holder.nameView.setText(ci.name);
		}

		// Set touch listener
		contentView.setOnTouchListener(new CityItemTouchListener(this, position));
		
		// Set background for different view
		switch(WeShopSelectCityView.getLevel(cityView)) {
			// Rows before the level index are earlier picks that CityLoadRunnable puts at the
			// front, so they get distinct backgrounds. This switch must match
			// CityItemTouchListener.
			case 1:
				if(position == 0) {
					contentView.setBackgroundResource(2131230753);
				}
				else {
					contentView.setBackgroundResource(2131230752);
				}
				break;
			case 2:
				if(position == 0) {
					contentView.setBackgroundResource(2131230753);
				}
				else if(position == 1) {
					String tempColor = WeShopSelectCityView.getActivity(cityView).getString(2131230753);
					// Replacing "#ff" with "#7f" drops alpha from 255 to 127, e.g. "#ff3366cc"
					// becomes "#7f3366cc". It requires the string to be eight-digit with full
					// alpha.
					contentView.setBackgroundColor(Color.parseColor(tempColor.replace("#ff", "#7f")));
				}
				else {
					contentView.setBackgroundResource(2131230752);
				}
				break;
			default:
				contentView.setBackgroundResource(2131230752);
				break;
		}
		// Set click listener
		contentView.setOnClickListener(new CityItemClickListener(this, position));
		
		return contentView;
	}
	
	
}
