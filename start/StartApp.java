/*
 * Runs the app's startup once under Robolectric as a returning user and prints what the screen
 * shows. It starts the shared test server on the ports taken from the server_url and push_server
 * strings, stores the demo login, builds main, and lets about three seconds pass. It then prints
 * the visible text of the window and of any dialog still showing.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.main;
import standin.StandInServer;

/**
 * The start: the stand-in server, then the launcher activity as Android starts it, under
 * Robolectric; prints the texts that the screen shows. Asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception{
		Application app=RuntimeEnvironment.getApplication();
		StandInServer.shared(URI.create(app.getString(R.string.server_url)).getPort(),
				Integer.parseInt(app.getString(R.string.push_server).split(":")[1]));
		// a returning user: the demo login of the stand-in's seed data is stored
		app.getSharedPreferences("login",Context.MODE_PRIVATE).edit().putString("loginstr","demo-7f3a91").commit();
		Activity activity=Robolectric.buildActivity(main.class).setup().get();
		// 100 rounds of 30 ms idling and 30 ms sleeping give about 3 s of main-looper time and of
		// real time, so work on other threads can finish too.
		for(int i=0;i<100;i++){
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(30));
			Thread.sleep(30);
		}
		System.out.println("== "+activity.getTitle());
		print(activity.getWindow().getDecorView());
		Dialog dialog=ShadowDialog.getLatestDialog();
		if(dialog!=null&&dialog.isShowing())
			print(dialog.getWindow().getDecorView());
	}

	private static void print(View view){
		// A hidden view skips its whole subtree, so only text the user could see is printed.
		if(view.getVisibility()!=View.VISIBLE)
			return;
		if(view instanceof TextView&&((TextView)view).getText().length()>0)
			System.out.println(((TextView)view).getText());
		if(view instanceof ViewGroup){
			for(int i=0;i<((ViewGroup)view).getChildCount();i++)
				print(((ViewGroup)view).getChildAt(i));
		}
	}
}
