package cn.ralrotra.client2605853;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import unnamed.WebViewClientImpl;

/**
 * The launcher screen.
 */
public class main extends Activity {
	/** The push token of this device, bound to the login at /apns/Bind. */
	public static String pushToken;

	public static WebViewClientImpl getPrefs(){
		return new WebViewClientImpl(MyApplication.instance.getSharedPreferences("cn.ralrotra.client2605853_preferences", Context.MODE_PRIVATE));
	}

	public static boolean isServiceRunning(Context context,String className){
		ActivityManager manager=(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		for(ActivityManager.RunningServiceInfo service:manager.getRunningServices(Integer.MAX_VALUE)){
			if(service.service.getClassName().equals(className))
				return true;
		}
		return false;
	}
}
