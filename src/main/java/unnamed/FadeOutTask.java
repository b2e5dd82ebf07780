/*
 * Hides the main activity's banner by starting a one-second alpha animation from fully opaque to
 * transparent and setting the banner to GONE in the same step.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2605853.main;

public final class FadeOutTask implements Runnable {
	private main activity;
	
	public FadeOutTask(final main mainActivity) {
	    this.activity = mainActivity;
	}
	
	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(1000);
		main.getBannerView(this.activity).startAnimation(animation);
		main.getBannerView(this.activity).setVisibility(View.GONE);
	}
}
