/*
 * Plain cache for one photo cell's views. The adapter argument is taken but not kept.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Caches one photo cell's views. */
final class PicViewHolder {
	ImageView image;
	TextView percentText;
	View progressMask;
	ImageView deleteButton;

	PicViewHolder(PicAdapter adapter){
	}
}
