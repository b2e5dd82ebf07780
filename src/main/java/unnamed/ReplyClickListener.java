/*
 * Starts a reply to one comment row. It focuses the comment input, prefills "@" with the
 * commenter's title and a colon, puts the cursor after that, opens the soft keyboard and records
 * which comment and user the reply targets.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopCommentListView;

final class ReplyClickListener implements View.OnClickListener {
    private CommentAdapter adapter;
    private FeedItem commentItem;
    private int position;
    ReplyClickListener(CommentAdapter adapter, FeedItem commentItem, int position) {
        this.adapter = adapter;
        this.commentItem = commentItem;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        WeShopCommentListView.getCommentInput(this.adapter.commentView).setBackgroundResource(R.drawable.base_comment_text_bg);
        WeShopCommentListView.getCommentInput(this.adapter.commentView).requestFocus();
        WeShopCommentListView.setReplyText(this.adapter.commentView, "@" + this.commentItem.title + ":");
        WeShopCommentListView.getCommentInput(this.adapter.commentView).setText(WeShopCommentListView.getReplyText(this.adapter.commentView));
        // The prefix is the title plus two characters, so for the title "Ann" the text "@Ann:" has
        // length 5 and the cursor lands at 5, the end.
        WeShopCommentListView.getCommentInput(this.adapter.commentView).setSelection(this.commentItem.title.length() + 2);
        ((InputMethodManager) WeShopCommentListView.getCommentInput(this.adapter.commentView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopCommentListView.getCommentInput(this.adapter.commentView), 0);
        // The target ids are read from the adapter's list at the stored position, not from
        // commentItem.
        WeShopCommentListView.setReplyCommentId(this.adapter.commentView, ((FeedItem) this.adapter.comments.get(this.position)).id);
        WeShopCommentListView.setReplyUserId(this.adapter.commentView, ((FeedItem) this.adapter.comments.get(this.position)).userId);
    }
}
