/*
 * Hosts the web app in a vertical root layout. onCreate recreates two static latches, then starts
 * a background thread that fetches the ad configuration from the server and runs
 * AdvStartupRunnable on that same thread. The static getters and setters give helper classes such
 * as AdvStartupRunnable and HideSplashRunnable access to the private views, preferences and flags.
 * Those helpers build the ad views, call initCore and loadUrl, and count the latches down.
 * initCore must run before loadUrl, because appView stays null until then.
 */
package cn.ralrotra.client2605853;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.apache.cordova.CordovaWebView;
import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;

import unnamed.AdvInfo;
import unnamed.AdvStartupRunnable;
import unnamed.ApiConfig;
import unnamed.AppUtil;
import unnamed.HideSplashRunnable;
import unnamed.HttpClient;
import unnamed.WebViewClientImpl;

/**
 * The web app (extra "url") in a Cordova web view. When the ad configuration of
 * /content/AdvConfig.* is due, its full-screen ad shows first (AdvStartupRunnable); the plugin
 * registers and the page loads once the ad is gone.
 */
public class PhoneGap extends Activity {
	public Handler handler=new Handler();
	/** The ad configuration, null when the server has none. */
	public AdvInfo advConfig;
	/**
	 * These latches are static, so all instances share them. Each onCreate replaces them, which
	 * means a later instance takes over from an earlier one, and code still holding an earlier
	 * latch never sees the new one opened.
	 */
	private static CountDownLatch popupLatch;
	private static CountDownLatch startupLatch;
	private LinearLayout rootLayout;
	private CordovaWebView appView;
	private LinearLayout adLayout;
	private ImageView adImageView;
	/**
	 * Built during construction, so it is bound to this instance before onCreate runs.
	 */
	private Runnable dismissRunnable=new HideSplashRunnable(this);
	private WebViewClientImpl prefs;
	private boolean advAvailable;

	/** Open once the ad's image has loaded, or no ad shows. */
	public static CountDownLatch popupLatch(){
		return popupLatch;
	}
	/** Open once the ad is gone, or no ad shows. */
	public static CountDownLatch startupLatch(){
		return startupLatch;
	}
	public static LinearLayout getRootLayout(PhoneGap activity){
		return activity.rootLayout;
	}
	public static CordovaWebView getAppView(PhoneGap activity){
		return activity.appView;
	}
	public static LinearLayout setAdLayout(PhoneGap activity,LinearLayout adLayout){
		activity.adLayout=adLayout;
		return adLayout;
	}
	public static LinearLayout getAdLayout(PhoneGap activity){
		return activity.adLayout;
	}
	public static ImageView setAdImageView(PhoneGap activity,ImageView adImageView){
		activity.adImageView=adImageView;
		return adImageView;
	}
	public static ImageView getAdImageView(PhoneGap activity){
		return activity.adImageView;
	}
	public static Runnable getDismissRunnable(PhoneGap activity){
		return activity.dismissRunnable;
	}
	public static WebViewClientImpl setPrefs(PhoneGap activity,WebViewClientImpl prefs){
		activity.prefs=prefs;
		return prefs;
	}
	public static WebViewClientImpl getPrefs(PhoneGap activity){
		return activity.prefs;
	}
	/**
	 * Stores the flag and returns the same value, so a caller can set it inside an expression.
	 */
	public static boolean markLoaded(PhoneGap activity,boolean loaded){
		activity.advAvailable=loaded;
		return loaded;
	}
	public static boolean isAdvAvailable(PhoneGap activity){
		return activity.advAvailable;
	}

	/** Puts the Cordova web view into the screen, below the ad while that shows. */
	public static void initCore(PhoneGap activity){
		activity.appView=new CordovaWebView(activity);
		// Both dimensions are MATCH_PARENT. The root is vertical, so the web view goes below any
		// views already added, such as the ad layout.
		activity.rootLayout.addView(activity.appView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * initCore must already have run, because appView is null before it.
	 */
	public static void loadUrl(PhoneGap activity,String url){
		activity.appView.loadUrl(url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// Each latch has a count of 1, so one countDown opens it. They are created before the
		// thread starts, so the startup code on that thread only ever sees this activity's fresh
		// latches.
		popupLatch=new CountDownLatch(1);
		startupLatch=new CountDownLatch(1);
		rootLayout=new LinearLayout(this);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		setContentView(rootLayout);
		new Thread(new Runnable(){
			public void run(){
				advConfig=loadAdvConfig();
				// run() is called directly, not through a new thread. AdvStartupRunnable therefore
				// runs on this background thread after advConfig has been assigned.
				new AdvStartupRunnable(PhoneGap.this).run();
			}
		}).start();
	}

	/** The ad configuration that the server answers under "adv"; null when it has none or can't be reached. */
	private AdvInfo loadAdvConfig(){
		try{
			// substring(1) drops the first character of the common parameters. On an empty string
			// it throws, and the catch below turns that into a null configuration.
			JSONObject answer=new JSONObject(HttpClient.request(this,ApiConfig.getServerUrl(this,"")+"/content/AdvConfig."+ApiConfig.pageExtension
					+"?"+ApiConfig.getCommonParams(this).substring(1),0,false,false));
			// optJSONObject gives null when "adv" is missing or is not an object, so both cases
			// yield a null configuration.
			JSONObject adv=answer.optJSONObject("adv");
			return adv==null?null:new AdvInfo(adv);
		}catch(Exception e){
			AppUtil.logDebug("PhoneGap","ad configuration: "+e);
			return null;
		}
	}
}
