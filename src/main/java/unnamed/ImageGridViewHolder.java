/*
 * Holds one image grid item's image and text views so the adapter can reuse them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one item of the image viewer's grid. */
final class ImageGridViewHolder {
	ImageView imageView;
	TextView textView;

	ImageGridViewHolder(ImageGridAdapter adapter){
	}
}
