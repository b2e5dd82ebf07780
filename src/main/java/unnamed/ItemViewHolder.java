/*
 * Holds one item's image and text views for ItemAdapter's row views to reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one item of a module (ItemAdapter).
 */
final class ItemViewHolder {
	ImageView image;
	TextView text;

	ItemViewHolder(ItemAdapter adapter,byte unused){
	}
}
