/*
 * Schedules the activity's dismiss runnable on its handler after advConfig.delayMillis; touching
 * the ad removes that same runnable object before it fires.
 */
package unnamed;

import cn.ralrotra.client2605853.PhoneGap;

final class AdvDelayRunnable implements Runnable {
	private AdvStartupRunnable startup;

	AdvDelayRunnable(AdvStartupRunnable startup) {
		this.startup = startup;
	}

	@Override
	public final void run() {
		this.startup.activity.handler.postDelayed(PhoneGap.getDismissRunnable(this.startup.activity),
				this.startup.activity.advConfig.delayMillis);
	}
}
