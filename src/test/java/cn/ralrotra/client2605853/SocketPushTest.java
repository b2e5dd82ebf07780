/*
 * Checks push-token registration when the dataget string is "socket" and delivery of a pushed
 * message as a notification. The first test binds the device token to the stored login on the
 * server, checks that TSID and haveSend were saved and that TuisongService was started, then
 * creates that service and pushes a message to the login until a notification appears. The second
 * test points server_url at an address where the bind fails, and checks that the saved token is
 * forgotten and no service is started.
 */
package cn.ralrotra.client2605853;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import cn.ralrotra.push.TuisongService;
import unnamed.ApiConfig;
import unnamed.TokenRegistrationTask;

public class SocketPushTest extends ServerTest {
	@Test
	public void boundTokenReceivesPushAsNotification() throws Exception{
		settings().edit().putString("starttime","0").putString("endtime","23").commit();
		ApiConfig.loginString="demo-7f3a91";
		// The token and login set here are what the server must pair: bindings maps device-42 to
		// demo-7f3a91 once the task has run.
		main.pushToken="device-42";
		new TokenRegistrationTask(withStrings(R.string.dataget,"socket")).run();
		assertEquals("demo-7f3a91",server.bindings.get("device-42"));
		assertEquals("device-42",settings().getString("TSID",""));
		assertTrue(settings().getBoolean("haveSend",false));
		assertEquals(TuisongService.class.getName(),shadowOf(app).getNextStartedService().getComponent().getClassName());

		ServiceController<TuisongService> service=Robolectric.buildService(TuisongService.class).create();
		JSONObject message=new JSONObject().put("SCID",1).put("SoftID",2).put("NewLastID",77).put("NewContent","Flash sale now").put("ZhuiType",2).put("ZhuiID",31);
		// The push is repeated until the server reports that it reached 1 receiver, so the test
		// does not depend on when the just-created service opens its connection.
		waitFor(()->server.push("demo-7f3a91",message)==1);
		NotificationManager notifications=(NotificationManager)app.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor(()->shadowOf(notifications).size()==1);
		// The notification is looked up by id 77, the message's NewLastID, so this also checks
		// that the id is taken from that field.
		assertEquals("Flash sale now",shadowOf(notifications).getNotification(77).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Destroying the controller runs the service's onDestroy, so it stops before the next
		// test.
		service.destroy();
	}

	@Test
	public void failedBindForgetsTheTokenAndStartsNothing(){
		main.pushToken="device-43";
		// The token is stored first with haveSend false, so the checks below prove that the failed
		// bind overwrote these values.
		settings().edit().putString("TSID","device-43").putBoolean("haveSend",false).commit();
		new TokenRegistrationTask(withStrings(R.string.dataget,"socket",R.string.server_url,"http://127.0.0.1:9")).run();
		// The default "x" makes this pass only if TSID now holds an empty string, not when the key
		// is merely missing.
		assertEquals("",settings().getString("TSID","x"));
		// Likewise, the default true passes only if haveSend was written as false.
		assertFalse(settings().getBoolean("haveSend",true));
		// A null next started service means the failed bind started nothing.
		assertEquals(null,shadowOf(app).getNextStartedService());
	}
}
