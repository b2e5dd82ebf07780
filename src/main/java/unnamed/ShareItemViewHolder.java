/*
 * Caches one share row's icon and label views so ShareAdapter can skip repeated lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.ShareActivity;

public final class ShareItemViewHolder {
	ImageView icon;
	TextView label;

	 ShareItemViewHolder(ShareActivity activity) {
		
	}
}
