package cn.ralrotra.client2605853;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Process;

import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.LinkedList;

import unnamed.AppInitRunnable;

/**
 * The application: keeps the open activities so that the app can close them all, and the login
 * and cart state that every screen shares.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	public static boolean isLoggedIn=false;
	public static String userId;
	public static String userName;
	public static int cartCount=0;
	/** WeChat, which shares pages. */
	public static IWXAPI wxApi;
	private LinkedList<Activity> activities=new LinkedList<Activity>();
	private boolean initializing;

	public static boolean setInitializing(MyApplication application,boolean initializing){
		application.initializing=initializing;
		return initializing;
	}

	public void onCreate(){
		super.onCreate();
		instance=this;
		wxApi=new IWXAPI(this);
		initializing=true;
		new Handler().post(new AppInitRunnable(this));
	}

	public void addActivity(Activity activity){
		activities.add(activity);
	}

	/** Finishes every open activity, then ends the process. */
	public void exitApp(){
		for(Activity activity:activities){
			activity.finish();
		}
		activities.clear();
		Process.killProcess(Process.myPid());
	}
}
