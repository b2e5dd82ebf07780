/*
 * Shows the activity's banner in its configured background color, then posts the activity's
 * banner-hide runnable to its handler after the configured banner delay.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.main;

public final class BannerRevealTask implements Runnable {
	private main activity;
	
	public BannerRevealTask(final main mainActivity) {
	    this.activity = mainActivity;
	}
	
	@Override
	public final void run() {
	    main.getBannerView(this.activity).setBackgroundColor(main.getConfig(this.activity).banner.backgroundColor);
    	main.getBannerView(this.activity).setVisibility(View.VISIBLE);
    	main.getHandler(this.activity).postDelayed(main.getBannerHideRunnable(this.activity), main.getConfig(this.activity).banner.delay);
	}
}
