/*
 * Holds one goods row's image, title, price and old-price views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one banner shown as goods. */
final class GalleryItemHolder {
	ImageView image;
	TextView title;
	TextView price;
	TextView oldPrice;

	GalleryItemHolder(BannerAdapter adapter){
	}
}
