package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Fades the tapped row from opaque to transparent over 500 ms. FadeOutAnimationListener removes it
 * afterwards, or at once when the row is off screen.
 */
final class FadeOutRunnable implements Runnable {
    final FetchRunnable owner;

    FadeOutRunnable(FetchRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaAnimation.setDuration(500L);
        alphaAnimation.setAnimationListener(new FadeOutAnimationListener(this));
        // Child index is position minus the first visible position. For example, position 7 with
        // first visible 5 is child 2; a row off screen has no view to fade, and its item goes at once.
        View row = owner.listener.adapter.pageView.getListView(owner.listener.adapter.pageView).getChildAt(owner.listener.position - owner.listener.adapter.pageView.getListView(owner.listener.adapter.pageView).getFirstVisiblePosition());
        if (row != null)
            row.startAnimation(alphaAnimation);
        else
            new FadeOutAnimationListener(this).onAnimationEnd(alphaAnimation);
    }
}
