/*
 * Caches one category row's text and icon views so the adapter can reuse them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The text and icon of one category's view. */
final class CategoryHolder {
	TextView text;
	ImageView icon;

	CategoryHolder(CategoryListAdapter adapter){
	}
}
