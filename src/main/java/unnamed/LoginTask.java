/*
 * Logs in on a background thread. It posts the URL-encoded password to the server's UserLogin
 * page, with the user and common parameters in the query, and parses the reply. On success it
 * stores the returned login string globally and in the login preferences, then closes the activity
 * with RESULT_OK. A failed status or an exception is reported by posting a runnable to the
 * activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2605853.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {

	final  LoginClickListener clickListener;
	private String user;
	private String pass;

	LoginTask( LoginClickListener clickListener,String user, String pass) {
		this.clickListener = clickListener;
		this.user = user;
		this.pass = pass;
	}

	public final void run() 
	{
		
		try {
			LoginActivity activity = this.clickListener.form.activity; //for just for readbility
			String user = this.user;
			String pass = this.pass;
			
			// The password goes in the POST body, not in the URL; only the username is encoded
			// into the query.
			String url = ApiConfig.getServerUrl(activity, "") + "/passport/UserLogin." + ApiConfig.pageExtension + "?u=" + URLEncoder.encode(user) + ApiConfig.getCommonParams(activity);
			
			ApiResponse response = new ApiResponse(HttpClient.post( activity, url, "p=" + URLEncoder.encode(pass)));
			if (response.status.success) {
				ApiConfig.loginString = response.data;
				SharedPreferences sharedPreferences = this.clickListener.form.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = sharedPreferences.edit();
				edit.putString("loginstr",response.data);
				edit.putString("username", this.user);
				edit.putString("password","");
				edit.commit();
				
				this.clickListener.form.activity.setResult(Activity.RESULT_OK);
				this.clickListener.form.activity.finish();
				
			
			}else
			{
				LoginActivity.getHandler(this.clickListener.form.activity).post(new LoginResultRunnable(this,response));
			}
		} catch (Exception e) {
			LoginActivity.getHandler(this.clickListener.form.activity).post(new LoginErrorRunnable(this,e));
		}
	}

}
