/*
 * Registers a throwaway account when startup needs one. A worker thread posts a generated user
 * name and a random password to the registration endpoint, keeps the returned login string both in
 * ApiConfig.loginString and in the "login" preferences, and then hands control to
 * main.onLoginStored. Any failure, including an answer whose status is not successful, goes to
 * LoadErrorTask on the activity's handler.
 */
package unnamed;

import android.content.Context;

import java.net.URLEncoder;
import java.util.UUID;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.main;

/**
 * No login is stored and the auto_register resource is set: registers a new user named with that
 * prefix, stores the login as a registration would, and lets startup go on.
 */
public final class AutoRegisterTask implements Runnable {
	private StartupMonitor monitor;

	public AutoRegisterTask(StartupMonitor monitor){
		this.monitor=monitor;
	}

	public final void run(){
		// The request runs on a new thread because Android forbids network calls on the main
		// thread, so run itself returns at once.
		new Thread(new Runnable(){
			public void run(){
				main activity=monitor.activity;
				try{
					// The resource prefix is followed by the first 8 characters of a random UUID,
					// so a prefix P gives P followed by something like 3f2a9c1b.
					String username=activity.getString(R.string.auto_register)+UUID.randomUUID().toString().substring(0,8);
					String url=ApiConfig.getServerUrl(activity,"")+"/passport/UserReg."+ApiConfig.pageExtension+"?UserName="
							+URLEncoder.encode(username)+ApiConfig.getCommonParams(activity);
					// The password is a fresh random UUID sent in the POST body; only the empty
					// string is stored for it below.
					ApiResponse response=new ApiResponse(HttpClient.post(activity,url,"PassWord="+URLEncoder.encode(UUID.randomUUID().toString())));
					// An unsuccessful status becomes an exception so it takes the same error path
					// as a network or parse failure.
					if(!response.status.success)
						throw new Exception(response.status.message);
					ApiConfig.loginString=response.data;
					// commit writes synchronously, which is acceptable here because this runs on
					// the worker thread, and it finishes before onLoginStored is called.
					activity.getSharedPreferences("login",Context.MODE_PRIVATE).edit()
							.putString("loginstr",response.data).putString("username",username).putString("password","").commit();
					main.onLoginStored(activity);
				}catch(Exception e){
					// The error task is posted to the activity's handler because it must touch the
					// UI from the main thread.
					main.getHandler(activity).post(new LoadErrorTask(monitor,e));
				}
			}
		}).start();
	}
}
