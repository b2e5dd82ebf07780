/*
 * Tests push messages sent as broadcasts with the app's push action: whether they notify, with
 * which defaults, and what the alert does. The settings preferences decide the result: starttime
 * and endtime set the hours, vibrate turns sound-only into DEFAULT_ALL, and bgnotification false
 * drops the push. The notification's content intent opens AlarmAlert, whose positive button opens
 * main, and main then opens the pushed item.
 */
package cn.ralrotra.client2605853;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionItem;

public class PushNotificationTest extends ServerTest {
	private NotificationManager notifications;

	@Before
	public void setUp(){
		notifications=(NotificationManager)app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Builds the push broadcast; NewLastID becomes the notification id, and ZhuiID becomes the
	 * opened item's actionId, 102 and 11 in the first test.
	 */
	static Intent push(long lastId,String content,int zhuiId){
		return new Intent("android.cn.zhui.pushclient2605853").putExtra("SCID",3).putExtra("SoftID",9)
				.putExtra("NewLastID",lastId).putExtra("NewContent",content).putExtra("ZhuiType",1).putExtra("ZhuiID",zhuiId);
	}

	@Test
	public void pushNotifiesAndViewDetailOpensTheItem() throws Exception{
		// Hours 0 to 23 with vibrate on, so the notification takes every default.
		settings().edit().putString("starttime","0").putString("endtime","23").putBoolean("vibrate",true).commit();
		app.sendBroadcast(push(102,"Tea set back in stock",11));
		app.sendBroadcast(push(104,"New cups",12));
		waitFor(()->shadowOf(notifications).size()==2);
		Notification notification=shadowOf(notifications).getNotification(102);
		assertEquals(Notification.DEFAULT_ALL,notification.defaults);

		// Builds the alert from the intent the notification's PendingIntent holds, as a tap would.
		AlarmAlert alert=Robolectric.buildActivity(AlarmAlert.class,shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
		AlertDialog dialog=ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Tea set back in stock",shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(()->alert.isFinishing());
		Intent opened=shadowOf(alert).getNextStartedActivity();
		assertEquals(main.class.getName(),opened.getComponent().getClassName());
		main home=startHome(opened);
		waitFor(()->shadowOf(home).peekNextStartedActivity()!=null);
		ActionItem item=(ActionItem)shadowOf(home).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(11,item.actionId);
		assertEquals(1,item.actionType);
	}

	@Test
	public void pushWithoutVibrateOnlySounds() throws Exception{
		settings().edit().putString("starttime","0").putString("endtime","23").commit();
		app.sendBroadcast(push(7,"Sale",1));
		waitFor(()->shadowOf(notifications).size()==1);
		assertEquals(Notification.DEFAULT_SOUND,shadowOf(notifications).getNotification(7).defaults);
	}

	@Test
	public void pushOutsideTheHoursOrWithNotificationsOffIsDropped() throws Exception{
		// The first push goes out with a 23 to 7 window, the second with notifications turned off.
		settings().edit().putString("starttime","23").putString("endtime","7").commit();
		app.sendBroadcast(push(5,"Late news",1));
		settings().edit().putString("starttime","0").putString("endtime","23").putBoolean("bgnotification",false).commit();
		app.sendBroadcast(push(6,"Muted news",1));
		// Runs pending main-looper work so any notification would already have been posted before
		// counting.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(0,shadowOf(notifications).size());
	}

	@Test
	public void closeButtonClosesTheAlert(){
		// The push intent, retargeted at AlarmAlert, is enough to show its dialog without a
		// notification.
		AlarmAlert alert=Robolectric.buildActivity(AlarmAlert.class,push(8,"Sale",1).setClass(app,AlarmAlert.class)).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(alert.isFinishing());
		assertEquals(null,shadowOf(alert).getNextStartedActivity());
	}
}
