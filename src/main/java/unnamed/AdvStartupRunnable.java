/*
 * Decides at startup whether the ad is due, then sequences startup through two latches. popupLatch
 * ends the popup phase and startupLatch ends the ad phase, after which the URL load is posted. It
 * blocks in await while work posted to the activity's handler opens those latches, so it must run
 * off that handler's thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2605853.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdvStartupRunnable implements Runnable {
	final PhoneGap activity;

	public AdvStartupRunnable(PhoneGap activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date now = new Date();
		SharedPreferences preferences = this.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		PhoneGap.setPrefs(this.activity, new WebViewClientImpl(preferences));
		try {
			Date lastPopupDate;
			// 是否显示广告
			if (this.activity.advConfig != null) {
				String lastDate = PhoneGap.getPrefs(this.activity).getString("LastAdvPopupDate", "1900-01-01 00:00:00");
				// With the default date a configured ad is always due. For example, last shown at
				// 10:00 with a 30-minute interval gives 10:30, and the ad shows once 10:30 is
				// before now.
				lastPopupDate = f.parse(lastDate);
				// 最后一次广告日期 + 间隔时间
				lastPopupDate.setTime(lastPopupDate.getTime() + this.activity.advConfig.intervalMinutes * 1000 * 60);
				// 上次显示广告时间 + 时间间隔 < 当前时间，显示广告
				if (lastPopupDate.before(now)) {
					this.activity.handler.post(new AdvPopupRunnable(this));
				} else {
					PhoneGap.popupLatch().countDown();
				}
			} else {
				PhoneGap.popupLatch().countDown();
			}

			// 等待弹出广告阶段结束
			PhoneGap.popupLatch().await();

			// 定时关闭广告
			if (PhoneGap.isAdvAvailable(this.activity)) {
				this.activity.handler.post(new AdvDelayRunnable(this));
				PhoneGap.getPrefs(this.activity).putString("LastAdvPopupDate", f.format(now));
			} else {
				PhoneGap.startupLatch().countDown();
			}

			this.activity.handler.post(new AddPluginRunnable(this));

			// 等待广告关闭
			PhoneGap.startupLatch().await();

			this.activity.handler.post(new LoadUrlRunnable(this));
		} catch (Exception e) {
			// Any exception, such as an unparsable stored date, skips every later step, including
			// the URL load.
			e.printStackTrace();
		}
	}
}
