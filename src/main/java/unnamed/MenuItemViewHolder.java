/*
 * Holds one menu item's icon and text views for MenuItemAdapter to reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The icon and label of one menu item's view. */
final class MenuItemViewHolder {
	ImageView iconView;
	TextView textView;

	MenuItemViewHolder(MenuItemAdapter adapter){
	}
}
