/*
 * Runs one background poll for new content. It reads the saved last ID and vibrate flag from the
 * app's preferences, asks the server's NewCheck page for anything newer, and stores the returned
 * last ID. When the server reports a nonzero count, it adds that count to
 * CheckAlarmReceiver.requestCount and posts a notification whose tap opens AlarmAlert with the
 * push details as extras. The receiver supplies the NotificationManager, and any exception is
 * caught and logged, so the thread ends quietly on failure.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.ralrotra.client2605853.AlarmAlert;
import cn.ralrotra.client2605853.CheckAlarmReceiver;
import cn.ralrotra.client2605853.R;

public final class CheckNewThread extends Thread {
	private CheckAlarmReceiver receiver;
	private Context context;

	public CheckNewThread(CheckAlarmReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}
	public final void run() {
		try {
			AppUtil.logDebug("CheckNewService", "Checking new content...");

			SharedPreferences sharedPreferences = this.context.getSharedPreferences("cn.ralrotra.client2605853_preferences", Context.MODE_PRIVATE);
			boolean isvibrate = sharedPreferences.getBoolean("vibrate", false);
			// The saved ID defaults to "0" until a check has stored one, and it is sent to the
			// server as LastID.
			String lastid = sharedPreferences.getString("lastID", "0");
			Context ctx = this.context;
			// LastID carries the saved ID, while ZID is always sent as 0.
			String url = ApiConfig.getServerUrl(ctx,"") + "/content/NewCheck." + ApiConfig.pageExtension + "?ZID=0&LastID=" + lastid + ApiConfig.getCommonParams(ctx);
			NewCheckResult result = new NewCheckResult(HttpClient.request(ctx,url,0,false,true));
			
			PushMessage pm = new PushMessage();
			pm.newContent = result.content;
			// An empty last ID becomes 0 so that parseLong is never handed an empty string; a
			// non-numeric ID throws and ends up in the catch below.
			pm.newLastId = result.lastId.equals("") ? 0 : Long.parseLong(result.lastId);
			pm.newContent = result.content;
			pm.zhuiType = result.zhuiType;
			pm.zhuiId = result.zhuiId;

			AppUtil.logDebug("CheckNewService","OK,LastID:" + result.lastId + ",newCount:" + result.newCount);

			if (result.status.success) {
				
					
				// Only a real, nonzero ID replaces the saved one, so an empty or "0" reply keeps
				// the previous position for the next poll.
				if (!result.lastId.equals("0") && !result.lastId.equals("")) {
					lastid = result.lastId;
					SharedPreferences.Editor ed = sharedPreferences.edit();
					ed.putString("lastID", lastid);
					ed.commit();
				}

				int newcount = result.newCount;
				AppUtil.logDebug("CheckNewService", "OK,LastID:" + lastid + ",newCount:" + newcount);
				if (newcount != 0) {
					
					// This static counter accumulates across polls; for example, polls reporting 3
					// and then 2 new items leave it 5 higher.
					CheckAlarmReceiver.requestCount += newcount;
					String tickerText = context.getString(R.string.alarm_notify);
					long when = System.currentTimeMillis();
					String contentTitle = context.getString(R.string.alarm_notify_1) + context.getString(R.string.alarm_notify) + context.getString(R.string.alarm_notify_2);
					String contentText = result.content;
					Intent notificationIntent = new Intent(context, AlarmAlert.class);
					Bundle bundle = new Bundle();
					bundle.putInt("SCID", pm.scid);
					bundle.putInt("SoftID", pm.softId);
					bundle.putLong("NewLastID", pm.newLastId);
					bundle.putString("NewContent", pm.newContent);
					bundle.putInt("ZhuiType", pm.zhuiType);
					bundle.putInt("ZhuiID", pm.zhuiId);
					notificationIntent.putExtras(bundle);
					// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and
					// replaces its extras, so a tap opens AlarmAlert with the latest poll's data.
					PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					Notification notification = new Notification(R.drawable.icon, tickerText,when);
					// Sound is always added, and vibration is added only when the saved preference
					// is on.
					notification.defaults = (Notification.DEFAULT_SOUND | notification.defaults);
					
					if (isvibrate){
						notification.defaults = (Notification.DEFAULT_VIBRATE | notification.defaults);
					}
					
					// Auto-cancel removes the notification once it has been tapped.
					notification.flags = (Notification.FLAG_AUTO_CANCEL | notification.flags);
					notification.setLatestEventInfo(context, contentTitle, contentText,contentIntent);
					AppUtil.logDebug("CheckNewService","Ready notify:" + newcount);
					// The fixed ID 1 makes each new notification replace the previous one instead
					// of stacking.
					receiver.notificationManager.notify(1, notification);
				}
			}
		} catch (Exception e) {
			// Any failure here, whether network, parsing or number format, is only logged.
			AppUtil.logDebug("CheckNewService", "error2:" + e.getMessage());
		}
	}
}
