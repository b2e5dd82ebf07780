/*
 * Drives BootReceiver with the boot-completed broadcast. With a stored login string, it copies the
 * login into ApiConfig and starts the polling service. When dataget reads "socket", it starts the
 * push service instead. Without a login, or with background notifications off, it kills its own
 * process and starts nothing.
 */
package cn.ralrotra.client2605853;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

import unnamed.ApiConfig;

public class BootTest extends ServerTest {
	private static final Intent BOOT=new Intent(Intent.ACTION_BOOT_COMPLETED);

	private void storeLogin(){
		// The login lives in the separate "login" preferences file, not in the default settings.
		app.getSharedPreferences("login",Context.MODE_PRIVATE).edit().putString("loginstr","demo-7f3a91").commit();
	}

	@Test
	public void bootWithLoginStartsTheCheckService(){
		storeLogin();
		app.sendBroadcast(BOOT);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(CheckNewService.class.getName(),shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals("demo-7f3a91",ApiConfig.loginString);
	}

	@Test
	public void bootInSocketModeStartsThePushService(){
		storeLogin();
		new BootReceiver().onReceive(withStrings(R.string.dataget,"socket"),BOOT);
		assertEquals("cn.ralrotra.push.TuisongService",shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void bootWithoutLoginOrNotificationsExits(){
		new BootReceiver().onReceive(app,BOOT);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// Robolectric keeps the killed pids, so they are cleared here; otherwise the second
		// assertion would pass on the first kill.
		ShadowProcess.clearKilledProcesses();
		storeLogin();
		settings().edit().putBoolean("bgnotification",false).commit();
		new BootReceiver().onReceive(app,BOOT);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertEquals(null,shadowOf(app).getNextStartedService());
	}
}
