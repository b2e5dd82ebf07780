/*
 * One click handler with two outcomes, chosen by the page's expanded flag: it either reveals the
 * content view and starts a scroll animation, or adds the item to the cart on a worker thread
 * through CartAddTask.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client2605853.view.WeShopDetailPageView;

public final class ExpandToggleListener implements View.OnClickListener {
    final WeShopDetailPageView view;
    public ExpandToggleListener(WeShopDetailPageView viewPage) {
        this.view = viewPage;
    }

    @Override
    public final void onClick(View v) {
        if (WeShopDetailPageView.isExpanded(this.view)) {
            WeShopDetailPageView.getContentView(this.view).setVisibility(View.VISIBLE);
            // setRotation exists only from API 11, so on older devices the arrow keeps its old
            // angle.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getExpandArrow(this.view).setRotation(180.0f);
            }
            // The animation task receives the content height, made non-negative, and the value 15.
            new ScrollAnimationTask(this.view).execute(new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getContentView(this.view).getHeight())), Integer.valueOf(15)});
            return;
        }
        // The cart request does network work, so it runs off the UI thread; its dialog shows on this one.
        WeShopDetailPageView.getProgressDialog(this.view).show();
        new Thread(new CartAddTask(this)).start();
    }
}
