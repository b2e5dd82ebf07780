/*
 * Caches a city row's name view for reuse.
 */
package unnamed;

import android.widget.TextView;

/** The name view of a city row. */
final class CityViewHolder {
	TextView nameView;

	CityViewHolder(CityListAdapter adapter,byte unused){
	}
}
