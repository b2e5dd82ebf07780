/*
 * Holds the image, title and subtitle views of one banner, so they are looked up only once.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one banner. */
final class BannerItemHolder {
	ImageView image;
	TextView title;
	TextView subtitle;

	BannerItemHolder(BannerAdapter adapter){
	}
}
