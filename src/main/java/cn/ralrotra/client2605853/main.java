/*
 * The launcher activity. onCreate looks up the views and starts loadContentRunnable on a
 * background thread. Once a login exists, onLoginReady fetches the home configuration on that
 * thread, fills menuData, and posts ContentLoader, the banner and any notification target to the
 * UI handler. Login screens report back through onActivityResult: onLoginStored either releases
 * the waiting latch or restarts the startup runnable. The static fields are shared by the whole
 * process, not by one instance.
 */
package cn.ralrotra.client2605853;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import cn.ralrotra.client2605853.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.ApiConfig;
import unnamed.AppUtil;
import unnamed.BannerRevealTask;
import unnamed.CartAdapter;
import unnamed.ContentLoader;
import unnamed.FadeOutTask;
import unnamed.FocusOnTouchListener;
import unnamed.HomeConfig;
import unnamed.HttpClient;
import unnamed.ItemGroup;
import unnamed.LoginCheckTask;
import unnamed.ModuleOpener;
import unnamed.MultiItemOpener;
import unnamed.RegisterPromptTask;
import unnamed.StartupMonitor;
import unnamed.StatusTextUpdater;
import unnamed.TokenRegistrationTask;
import unnamed.WebViewClientImpl;

/**
 * The launcher: logs the user in (StartupMonitor), loads the home configuration from the server
 * and shows it (ContentLoader): the home HTML, a module page, or the menu as a grid or list, with
 * the bottom menu under it. The static accessors expose its state to the helpers in unnamed.
 */
public class main extends Activity implements AdapterView.OnItemClickListener {
	/** The push token of this device, bound to the login at /apns/Bind. */
	public static String pushToken;
	public static boolean isLoggedIn=false;
	/** The home configuration's hideAccount, which the other screens' option lists pass on too. */
	public static boolean hideAccount;
	/**
	 * While this is still false, cancelling the startup login posts the register prompt again.
	 */
	private static boolean contentLoaded=false;
	/** Opens once a login is there; a CountDownLatch stays open for the rest of the process. */
	private static CountDownLatch latch=new CountDownLatch(1);

	/**
	 * Created while the activity is constructed on the main thread, so everything posted to it
	 * runs on the UI thread.
	 */
	private Handler handler=new Handler();
	private HomeConfig config;
	private WebViewClientImpl loginPrefs;
	/**
	 * Each row holds ItemImage, ItemText, ItemComment and the ItemGroup itself. onItemClick reads
	 * the group back from its row.
	 */
	private ArrayList<Map<String,Object>> menuData=new ArrayList<Map<String,Object>>();
	private GridView menuGridView;
	private ListView menuListView;
	private GridView bottomGridView;
	private WebView webView;
	private FrameLayout moduleContainer;
	private ModulePageLayout moduleManager;
	private View bannerView;
	private Runnable bannerHideRunnable=new FadeOutTask(this);
	private CartAdapter menuAdapter;
	private LoginCheckTask loadTask;
	/**
	 * A single instance that onLoginStored may start again on a fresh thread, so it can run more
	 * than once.
	 */
	private StartupMonitor loadContentRunnable=new StartupMonitor(this);

	/**
	 * Builds a new wrapper on each call, always over the same private preferences file.
	 */
	public static WebViewClientImpl getPrefs(){
		return new WebViewClientImpl(MyApplication.instance.getSharedPreferences("cn.ralrotra.client2605853_preferences", Context.MODE_PRIVATE));
	}

	public static boolean isServiceRunning(Context context,String className){
		ActivityManager manager=(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		// Scans every running service and matches the full class name exactly; an empty list gives
		// false.
		for(ActivityManager.RunningServiceInfo service:manager.getRunningServices(Integer.MAX_VALUE)){
			if(service.service.getClassName().equals(className))
				return true;
		}
		return false;
	}

	public static CountDownLatch getLatch(){
		return latch;
	}
	public static void setContentLoaded(boolean loaded){
		contentLoaded=loaded;
	}
	public static Handler getHandler(main activity){
		return activity.handler;
	}
	public static HomeConfig getConfig(main activity){
		return activity.config;
	}
	public static WebViewClientImpl getLoginPrefs(main activity){
		return activity.loginPrefs;
	}
	public static WebViewClientImpl setLoginPrefs(main activity,WebViewClientImpl loginPrefs){
		activity.loginPrefs=loginPrefs;
		return loginPrefs;
	}
	public static ArrayList<Map<String,Object>> getMenuData(main activity){
		return activity.menuData;
	}
	/**
	 * Reads the loaded configuration, so it needs onLoginReady to have set config first.
	 */
	public static ArrayList getBottomMenuItems(main activity){
		return activity.config.bottomItems;
	}
	public static GridView getMenuGridView(main activity){
		return activity.menuGridView;
	}
	public static ListView getMenuListView(main activity){
		return activity.menuListView;
	}
	public static GridView getBottomGridView(main activity){
		return activity.bottomGridView;
	}
	public static WebView getWebView(main activity){
		return activity.webView;
	}
	public static FrameLayout getModuleContainer(main activity){
		return activity.moduleContainer;
	}
	public static ModulePageLayout getModuleManager(main activity){
		return activity.moduleManager;
	}
	public static View getBannerView(main activity){
		return activity.bannerView;
	}
	public static Runnable getBannerHideRunnable(main activity){
		return activity.bannerHideRunnable;
	}
	public static CartAdapter getMenuAdapter(main activity){
		return activity.menuAdapter;
	}
	public static CartAdapter setMenuAdapter(main activity,CartAdapter menuAdapter){
		activity.menuAdapter=menuAdapter;
		return menuAdapter;
	}
	public static LoginCheckTask getLoadTask(main activity){
		return activity.loadTask;
	}
	public static LoginCheckTask setLoadTask(main activity,LoginCheckTask loadTask){
		activity.loadTask=loadTask;
		return loadTask;
	}
	public static Runnable getLoadContentRunnable(main activity){
		return activity.loadContentRunnable;
	}
	/** Shows or hides the progress of the home's loading. */
	public static boolean setLoading(final main activity,final boolean loading){
		// The update is posted because callers include the startup thread; the method returns the
		// flag it was given.
		activity.handler.post(new Runnable(){
			public void run(){
				activity.findViewById(R.id.loadingBar).setVisibility(loading?View.VISIBLE:View.GONE);
			}
		});
		return loading;
	}

	/** A login is there: its push token is bound and the background service of the mode started. */
	public static void onLogin(main activity){
		// Token binding and the service start run on their own thread, so neither blocks the
		// caller.
		new Thread(new TokenRegistrationTask(activity)).start();
	}

	/**
	 * Runs on the startup thread once logged in: loads the home configuration, then shows it, its
	 * banner and the item a notification asked for.
	 */
	public static void onLoginReady(main activity) throws Exception{
		activity.handler.post(new StatusTextUpdater(activity,activity.getString(R.string.app_name)));
		// The URL is the server base, then "/content/AppConfig.", the page extension, "?" and the
		// common parameters. This is a blocking request on the startup thread.
		HomeConfig config=new HomeConfig(HttpClient.request(activity,ApiConfig.getServerUrl(activity,"")
				+"/content/AppConfig."+ApiConfig.pageExtension+"?"+ApiConfig.getCommonParams(activity),0,false,false));
		// On failure the exception carries the server's message, and config and menuData keep what
		// they held before.
		if(!config.status.success)
			throw new Exception(config.status.message);
		// config is set before ContentLoader is posted, so the loader reads the new configuration.
		activity.config=config;
		hideAccount=config.hideAccount;
		// Clearing first keeps a repeated startup from adding duplicate rows.
		activity.menuData.clear();
		for(Object group:config.menuItems){
			HashMap<String,Object> row=new HashMap<String,Object>();
			row.put("ItemImage",((ItemGroup)group).iconUrl);
			row.put("ItemText",((ItemGroup)group).title);
			row.put("ItemComment",((ItemGroup)group).comment);
			row.put("ItemGroup",group);
			activity.menuData.add(row);
		}
		// Views may only change on the UI thread, so the display is posted rather than run here.
		activity.handler.post(new ContentLoader(activity));
		if(config.banner!=null)
			activity.handler.post(new BannerRevealTask(activity));
		Intent intent=activity.getIntent();
		// A notification's target arrives as ZhuiID and ZhuiType, and a missing type defaults to
		// 0.
		if(intent.hasExtra("ZhuiID")){
			ActionItem pushed=new ActionItem();
			pushed.actionType=intent.getIntExtra("ZhuiType",0);
			pushed.actionId=intent.getIntExtra("ZhuiID",0);
			// Removing the id keeps a restarted startup from opening the same target again.
			intent.removeExtra("ZhuiID");
			activity.handler.post(new ModuleOpener(activity,pushed));
		}
	}

	/** True when the server knows the user as logged in; otherwise opens the login screen. */
	public static boolean checkLogin(main activity){
		// Request code 2 ties this login screen to the LoginCheckTask branch of onActivityResult.
		if(!MyApplication.isLoggedIn)
			activity.startActivityForResult(new Intent(activity,LoginActivity.class).putExtra("isExtends",true),2);
		return MyApplication.isLoggedIn;
	}

	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// The push token is the device's ANDROID_ID.
		pushToken=Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
		setContentView(R.layout.main);
		menuGridView=(GridView)findViewById(R.id.menuGridView);
		menuListView=(ListView)findViewById(R.id.menuListView);
		bottomGridView=(GridView)findViewById(R.id.bottomGridView);
		webView=(WebView)findViewById(R.id.webView);
		// Every view is looked up before the thread starts, because the helpers read them through
		// the static getters.
		webView.setOnTouchListener(new FocusOnTouchListener(this));
		moduleContainer=(FrameLayout)findViewById(R.id.moduleContainer);
		moduleManager=new ModulePageLayout(this);
		moduleContainer.addView(moduleManager);
		bannerView=findViewById(R.id.bannerView);
		// Posted, so the bar appears once onCreate has returned.
		setLoading(this,true);
		new Thread(loadContentRunnable).start();
	}

	/** A menu item: its group of actions opens. */
	public void onItemClick(AdapterView<?> parent,View view,int position,long id){
		// Posting defers the opening until the click has been handled; the row's ItemGroup comes
		// from menuData.
		handler.post(new MultiItemOpener(this,(ItemGroup)((Map)parent.getItemAtPosition(position)).get("ItemGroup")));
	}

	/**
	 * Request 1 is the login or registration of the startup prompt, 2 the login that a bottom item
	 * asked for, after which the server is asked again whether the user is logged in.
	 */
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode,resultCode,data);
		// After a successful request-2 login, the task is stored through setLoadTask before it
		// runs, so the helpers can reach it. Request 2 then returns at the next check.
		if(requestCode==2&&resultCode==RESULT_OK)
			setLoadTask(this,new LoginCheckTask(this,null,true,menuAdapter)).execute();
		if(requestCode!=1)
			return;
		// A cancelled startup login brings the register prompt back only while the home has not
		// loaded yet.
		if(resultCode!=RESULT_OK){
			if(!contentLoaded)
				handler.post(new RegisterPromptTask(loadContentRunnable));
		}else{
			onLoginStored(this);
		}
	}

	/**
	 * A new login is stored: the waiting startup goes on, or starts again where it had passed the
	 * latch, which stays open once opened.
	 */
	public static void onLoginStored(main activity){
		// A nonzero count means the startup thread is still waiting: the login is bound first and
		// then the wait is released. Once the latch is open it stays open, so the whole startup
		// runs again instead.
		if(latch.getCount()>0){
			onLogin(activity);
			latch.countDown();
		}else{
			new Thread(activity.loadContentRunnable).start();
		}
	}

	protected void onResume(){
		super.onResume();
		// The ndstats string selects the statistics backend: "1" is NdAnalytics, "2" is AppUtil's
		// session, and any other value records nothing. onPause mirrors this choice.
		if(this.getString(R.string.ndstats).equals("1"))
			NdAnalytics.onStartSession(this);
		else if(this.getString(R.string.ndstats).equals("2"))
			AppUtil.startStatsSession(this);
	}

	protected void onPause(){
		super.onPause();
		if(this.getString(R.string.ndstats).equals("1"))
			NdAnalytics.onStopSession(this);
		else if(this.getString(R.string.ndstats).equals("2"))
			AppUtil.stopStatsSession(this);
	}
}
