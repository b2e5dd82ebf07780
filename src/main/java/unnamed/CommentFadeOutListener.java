/*
 * Finishes a comment delete once its row's fade ends by removing the comment from the list view's
 * comments and refreshing the adapter. CommentFadeOutRunnable also calls onAnimationEnd directly
 * when the row is off screen.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2605853.view.WeShopCommentListView;

final class CommentFadeOutListener implements Animation.AnimationListener {
    private CommentFadeOutRunnable fadeOutRunnable;
    CommentFadeOutListener(CommentFadeOutRunnable fadeOutRunnable) {
        this.fadeOutRunnable = fadeOutRunnable;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        WeShopCommentListView.getComments(this.fadeOutRunnable.callback.deleteAction.commentAdapter.commentView).remove(this.fadeOutRunnable.callback.deleteAction.comment);
        // The removal above stays invisible until the adapter is notified here.
        WeShopCommentListView.getCommentAdapter(this.fadeOutRunnable.callback.deleteAction.commentAdapter.commentView).notifyDataSetChanged();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
