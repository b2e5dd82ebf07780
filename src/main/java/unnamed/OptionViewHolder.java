/*
 * Holds one option row's title and icon views for OptionListAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one option row. */
final class OptionViewHolder {
	TextView titleView;
	ImageView iconView;

	OptionViewHolder(OptionListAdapter adapter){
	}
}
