/*
 * Finishes a row deletion once its fade ends. It removes the tapped item from the adapter's list
 * and refreshes the page's detail adapter. When the list is then empty, it hides the loading view
 * and shows the empty view with the feed_empty text. FadeOutRunnable also calls onAnimationEnd
 * directly when the row is off screen.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client2605853.R;

final class FadeOutAnimationListener implements Animation.AnimationListener {
    private FadeOutRunnable owner;

    FadeOutAnimationListener(FadeOutRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The item is removed as an object, not by position, so positions shifted by earlier
        // removals do not matter here.
        owner.owner.listener.adapter.items.remove(owner.owner.listener.item);
        owner.owner.listener.adapter.pageView.getDetailAdapter(owner.owner.listener.adapter.pageView).notifyDataSetChanged();
        if (owner.owner.listener.adapter.items.size() <= 0) {
            owner.owner.listener.adapter.pageView.getLoadingView(owner.owner.listener.adapter.pageView).setVisibility(View.GONE);
            owner.owner.listener.adapter.pageView.getEmptyView(owner.owner.listener.adapter.pageView).setVisibility(View.VISIBLE);
            owner.owner.listener.adapter.pageView.getEmptyText(owner.owner.listener.adapter.pageView).setText(R.string.feed_empty);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
