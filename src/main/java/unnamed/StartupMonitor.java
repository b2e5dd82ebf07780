/*
 * Startup routine for the main activity, run off the UI thread, that settles the login before
 * content loads. It posts a load start task to the activity's handler, then reads the saved login
 * string. Depending on it, it logs in at once, posts a register prompt, or posts an auto-register
 * task. It then waits on the activity's latch. onLoginReady runs only once a login string is set.
 * Any exception clears the loading flag and posts a load error task.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.main;

/**
 * monitors the startup process
 *
 */
public final class StartupMonitor implements Runnable {
	final main activity;
	
	public StartupMonitor(final main mainActivity) {
		this.activity = mainActivity;
	}
	
	@Override
	public final void run() {
	    try {
	      AppUtil.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_First");
	      main.getHandler(activity).post(new LoadStartTask(this));
	      
	      SharedPreferences user = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
	      main.setLoginPrefs(activity, new WebViewClientImpl(user));
	      String loginString = main.getLoginPrefs(activity).getString("loginstr");
	      ApiConfig.loginString = loginString;
	      // An empty auto_register string means manual registration. A stored login while already
	      // logged in reaches the last branch, which logs in again without setting the flag.
	      if ((!loginString.equals("")) && (!main.isLoggedIn)) {
	        AppUtil.logDebug("has reg");
	        main.isLoggedIn = true;
	        ApiConfig.loginString = loginString;
	        main.onLogin(activity);
	        main.getLatch().countDown();
	        AppUtil.logDebug("ZhuiDebug", "latch.countDown()");
	      } else if ((loginString.equals("")) && (activity.getString(R.string.auto_register).equals(""))) {
	        AppUtil.logDebug("no reg,no reg");
	        main.getHandler(activity).post(new RegisterPromptTask(this));
	      }  else if ((loginString.equals("")) && (!activity.getString(R.string.auto_register).equals(""))) {
	        AppUtil.logDebug("no reg,auto reg");
	        main.getHandler(activity).post(new AutoRegisterTask(this));
	      }else {
	        AppUtil.logDebug("has login");
	        ApiConfig.loginString = loginString;
	        main.onLogin(activity);
	        main.getLatch().countDown();
	        AppUtil.logDebug("ZhuiDebug", "latch.countDown()");
	      }
	      AppUtil.logDebug("ZhuiDebug", "latch.await()");
	      // The two registration branches count nothing down here, so this wait relies on a count
	      // down made elsewhere.
	      main.getLatch().await();
	      AppUtil.logDebug("ZhuiDebug", "username = " + user.getString("username", ""));
	      if (!ApiConfig.loginString.equals("")){
	    	  main.onLoginReady(activity);

	      }
	    } catch (Exception e) {
	      e.printStackTrace();
	      main.setLoading(activity, false);
	      main.getHandler(activity).post(new LoadErrorTask(this, e));
	      return;
	    }
	    AppUtil.logDebug("ZhuiDebug", "StartUpMonitor:ContentLoad_End");
	  }
}
