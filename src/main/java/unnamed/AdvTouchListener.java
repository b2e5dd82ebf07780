/*
 * Handles any touch on the ad: it cancels the pending timed dismiss, hides the ad and counts down
 * startupLatch so startup can continue.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2605853.PhoneGap;

final class AdvTouchListener implements View.OnTouchListener {
	private AdvPopupRunnable popup;

	AdvTouchListener(AdvPopupRunnable popup) {
		this.popup = popup;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// 取消广告关闭事件
		this.popup.startup.activity.handler.removeCallbacks(PhoneGap.getDismissRunnable(this.popup.startup.activity));
		// 隐藏广告
		PhoneGap.getAdLayout(this.popup.startup.activity).setVisibility(View.GONE);
		PhoneGap.startupLatch().countDown();
		// Returning true consumes the event so it goes no further.
		return true;
	}
}
