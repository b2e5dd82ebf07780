/*
 * Runs once per process. onCreate sets the static instance, the WeChat API and the map manager,
 * then posts AppInitRunnable. Every activity that calls addActivity joins a list. finishCurrent
 * and exitApp first remove the finishing or destroyed entries from that list, then act on the
 * rest.
 */
package cn.ralrotra.client2605853;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Process;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.Iterator;
import java.util.LinkedList;

import unnamed.AppInitRunnable;
import unnamed.MyGeneralListener;

/**
 * The application: keeps the open activities so that the app can close them all, and the login
 * and cart state that every screen shares.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	/**
	 * Static login and cart state shared by every screen; it is lost when exitApp kills the
	 * process.
	 */
	public static boolean isLoggedIn=false;
	public static String userId;
	public static String userName;
	public static int cartCount=0;
	/** False once the map SDK refused the app's key (MyGeneralListener). */
	public boolean hasPermission=true;
	public BMapManager mapManager;
	/** The shop that the phone login's second button logs in to. */
	public static String sourceId;
	/** The token of a login by phone code. */
	public static String loginToken;
	/** WeChat, which shares pages. */
	public static IWXAPI wxApi;
	private LinkedList<Activity> activities=new LinkedList<Activity>();
	/**
	 * Set to true in onCreate; only setInitializing changes it from outside.
	 */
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
		mapManager=new BMapManager(this);
		mapManager.init(getString(R.string.map_key),new MyGeneralListener());
		// Posted rather than called, so initialization runs on the main thread after onCreate
		// returns.
		new Handler().post(new AppInitRunnable(this));
	}

	public void addActivity(Activity activity){
		// No check for duplicates is made.
		activities.add(activity);
	}

	/** Forgets the activities that are closed or closing. */
	private void dropClosed(){
		for(Iterator<Activity> open=activities.iterator();open.hasNext();){
			Activity activity=open.next();
			if(activity.isFinishing()||activity.isDestroyed())
				open.remove();
		}
	}

	/** Finishes the activity opened last that is still open. */
	public void finishCurrent(){
		dropClosed();
		// With no open activity left, nothing happens.
		if(!activities.isEmpty())
			activities.removeLast().finish();
	}

	/** Finishes every open activity, then ends the process. */
	public void exitApp(){
		dropClosed();
		for(Activity activity:activities){
			activity.finish();
		}
		activities.clear();
		// The process ends right after the finish calls, without waiting for the activities'
		// onDestroy.
		Process.killProcess(Process.myPid());
	}
}
