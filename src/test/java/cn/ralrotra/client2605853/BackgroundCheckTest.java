/*
 * Checks the background poll for new content. Creating CheckNewService schedules a repeating alarm
 * at the stored interval. Each time the alarm's pending intent fires, a check runs against the
 * server. A newer item is posted as notification id 1, and its id is written to the "lastID"
 * setting, which the next check compares against. The tests seed or read that id to show when
 * nothing new is posted. One test adds an item to the server's list and takes it out again in a
 * finally block.
 */
package cn.ralrotra.client2605853;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

public class BackgroundCheckTest extends ServerTest {
	private NotificationManager notifications;

	@Before
	public void allowAllDay(){
		// A 0 to 23 hour window with background data on lets a check run at any hour; tests that
		// need a closed window change starttime afterwards.
		settings().edit().putString("starttime","0").putString("endtime","23").commit();
		shadowOf((ConnectivityManager)app.getSystemService(Context.CONNECTIVITY_SERVICE)).setBackgroundDataSetting(true);
		notifications=(NotificationManager)app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void alarmChecksServerStoresLastIdAndNotifies() throws Exception{
		// The interval is stored as a string, and the scheduled alarm must repeat every 60000 ms.
		settings().edit().putString("interval","60000").commit();
		Robolectric.buildService(CheckNewService.class).create();
		ShadowAlarmManager.ScheduledAlarm alarm=shadowOf((AlarmManager)app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(60000,alarm.getIntervalMs());

		// Sending the operation acts as the alarm going off; the result arrives asynchronously, so
		// the test polls with waitFor.
		alarm.operation.send();
		waitFor(()->shadowOf(notifications).size()==1);
		Notification notification=shadowOf(notifications).getNotification(1);
		assertEquals("Weekend sale: 20% off teapots",notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The stored id is the baseline for the next firing, which then reports only item 104
		// added below.
		assertEquals("103",settings().getString("lastID",""));
		Intent open=shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(AlarmAlert.class.getName(),open.getComponent().getClassName());
		assertEquals(11,open.getIntExtra("ZhuiID",0));

		// Item 104 becomes the fourth entry of the server's list; index 3 is removed in finally,
		// so the seed is unchanged even when an assertion fails.
		server.contents().put(new JSONObject().put("id",104).put("title","New cups").put("zhuiType",1).put("zhuiId",12));
		try{
			alarm.operation.send();
			// The newer item reuses notification id 1, so it replaces the earlier notification
			// instead of adding a second.
			waitFor(()->"New cups".equals(shadowOf(notifications).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
			assertEquals(12,shadowOf(shadowOf(notifications).getNotification(1).contentIntent).getSavedIntent().getIntExtra("ZhuiID",0));
		}finally{
			server.contents().remove(3);
		}
	}

	@Test
	public void noNewContentPostsNothing() throws Exception{
		// With lastID already at the newest id, nothing is posted. There is no change to wait for,
		// so a fixed sleep gives the check time to run.
		settings().edit().putString("lastID","103").commit();
		new CheckAlarmReceiver().onReceive(app,new Intent().putExtra("AppID","cn.ralrotra.client2605853"));
		Thread.sleep(1500);
		assertEquals(0,shadowOf(notifications).size());
		assertEquals("103",settings().getString("lastID",""));
	}

	@Test
	public void foreignAppOrHourOutsideWindowChecksNothing(){
		CheckAlarmReceiver receiver=new CheckAlarmReceiver();
		// An AppID other than this package is ignored.
		receiver.onReceive(app,new Intent().putExtra("AppID","other.app"));
		// Hour 30 lies past every hour of the day, so even the matching AppID checks nothing, and
		// lastID stays empty.
		settings().edit().putString("starttime","30").commit();
		receiver.onReceive(app,new Intent().putExtra("AppID","cn.ralrotra.client2605853"));
		assertEquals(0,shadowOf(notifications).size());
		assertEquals("",settings().getString("lastID",""));
	}

	@Test
	public void serviceWithNotificationsOffSetsNoAlarm(){
		// With bgnotification off, the service is created without scheduling any alarm.
		settings().edit().putBoolean("bgnotification",false).commit();
		Robolectric.buildService(CheckNewService.class).create();
		assertNull(shadowOf((AlarmManager)app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
	}
}
