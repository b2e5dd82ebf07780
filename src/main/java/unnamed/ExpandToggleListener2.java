/*
 * Toggles the page's content panel on a tap by starting a ScrollAnimationTask, and ignores taps
 * while one is running. When isExpanded is true, it makes the content visible, turns the arrow to
 * 180 degrees and moves by the content height in steps of 15. Otherwise it turns the arrow to 360
 * and moves in steps of -22. The task flips the flag when it ends.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client2605853.view.WeShopDetailPageView;

public final class ExpandToggleListener2 implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public ExpandToggleListener2(WeShopDetailPageView base) {
        this.pageView = base;
    }

    @Override
    public final void onClick(View view) {
        if (!this.pageView.isAnimating(this.pageView)) {
            if (this.pageView.isExpanded(this.pageView).booleanValue()) {
                this.pageView.getContentView(this.pageView).setVisibility(View.VISIBLE);
                // setRotation exists only from API 11, so on older devices the arrow is not
                // turned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    this.pageView.getExpandArrow(this.pageView).setRotation(180.0F);
                }
                // Math.abs keeps the distance positive; the sign of the second value alone sets
                // the direction.
                new ScrollAnimationTask(this.pageView).execute(new Integer[]{
                        Integer.valueOf(Math.abs(this.pageView.getContentView(this.pageView).getHeight())),
                        Integer.valueOf(15)});
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    this.pageView.getExpandArrow(this.pageView).setRotation(360.0F);
                }
                new ScrollAnimationTask(this.pageView).execute(new Integer[]{
                        Integer.valueOf(Math.abs(this.pageView.getContentView(this.pageView).getHeight())),
                        Integer.valueOf(-22)});
            }
        }
    }
}
