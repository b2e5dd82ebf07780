/*
 * Holds a commodity row's icon and title views for the detail adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a commodity row. */
final class ItemViewHolder2 {
	ImageView icon;
	TextView title;

	ItemViewHolder2(CommodityDetailAdapter adapter,byte kind){
	}
}
