package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2605853.view.WeShopCommentListView;

/**
 * Fades a deleted comment's row out over 500 ms; the data is removed when the fade ends.
 */
final class CommentFadeOutRunnable implements Runnable {
    final CommentDeleteCallback callback;

    CommentFadeOutRunnable(CommentDeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setAnimationListener(new CommentFadeOutListener(this));
        // getChildAt indexes visible rows only, so position 12 with first visible 10 gives child
        // 2; a row off screen has no view to fade, and its comment goes at once.
        View row = WeShopCommentListView.getListView(this.callback.deleteAction.commentAdapter.commentView).getChildAt(this.callback.deleteAction.position - WeShopCommentListView.getListView(this.callback.deleteAction.commentAdapter.commentView).getFirstVisiblePosition());
        if (row != null)
            row.startAnimation(alphaAnimation);
        else
            new CommentFadeOutListener(this).onAnimationEnd(alphaAnimation);
    }
}
