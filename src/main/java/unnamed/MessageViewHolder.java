/*
 * Holds a post page row's avatar, name and content views for WeiboDetailAdapter to reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a forward's or a comment's row on a post page. */
final class MessageViewHolder {
	ImageView avatarView;
	TextView nameView;
	TextView contentView;

	MessageViewHolder(WeiboDetailAdapter adapter){
	}
}
