/*
 * Fades a PhoneGap screen's ad layout out over one second and hides it. It then releases one count
 * of the shared startup latch so that waiting startup code can go on.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2605853.PhoneGap;

public final class HideSplashRunnable implements Runnable {
	private PhoneGap gap;
	public HideSplashRunnable(PhoneGap gap){
		 this.gap = gap;
	}
	public final void run() {
				AlphaAnimation anim = new AlphaAnimation(1, 0);
    			anim.setDuration(1000);
				PhoneGap.getAdLayout(gap).startAnimation(anim);
				PhoneGap.getAdLayout(gap).setVisibility(View.GONE);
	    		PhoneGap.startupLatch().countDown();
			}	
}
