/*
 * Groups the views of one comment row as package-private fields; the constructor ignores its
 * list-view argument, so every field starts null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.component.LayoutImageView;
import cn.ralrotra.client2605853.view.WeShopCommentListView;

public final class CommentViewHolder {
    ImageView avatarImage;
    TextView nameText;
    ImageView levelImage;
    TextView replyText;
    TextView timeText;
    ImageView replyImage;
    TextView contentText;
    LayoutImageView imageLayout;

    CommentViewHolder(WeShopCommentListView view) {
    }
}
