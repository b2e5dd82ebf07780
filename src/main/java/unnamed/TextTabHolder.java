/*
 * Plain holder of a tab view's two child views; its constructor takes an adapter but keeps nothing
 * from it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The label and icon of one tab's view. */
final class TextTabHolder {
	TextView label;
	ImageView icon;

	TextTabHolder(TextTabAdapter adapter){
	}
}
