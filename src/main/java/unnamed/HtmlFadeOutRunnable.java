/*
 * When run, fades the activity's footer from fully opaque to fully transparent and sets the footer
 * to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2605853.HtmlModeActivity;

// 动作条淡出事件补助类
public final class HtmlFadeOutRunnable implements Runnable {

	private HtmlModeActivity activity;

	public HtmlFadeOutRunnable(HtmlModeActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// 淡出动画
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
		// The duration is in milliseconds, so 1000 gives a one-second fade.
		animation.setDuration(1000);
		HtmlModeActivity.getFooter(activity).startAnimation(animation);
		// 隐藏动作条
		HtmlModeActivity.getFooter(activity).setVisibility(View.GONE);
	}

}
