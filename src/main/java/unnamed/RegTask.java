/*
 * Registers a user on a background thread. It builds the UserReg URL from the username, the common
 * parameters and any non-empty phone and email, then posts the encoded password. On success it
 * stores the returned login string as LoginTask does and closes the activity with RESULT_OK. An
 * exception is logged and shown through AlertHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2605853.RegActivity;

import java.net.URLEncoder;

final class RegTask implements Runnable {

	private RegClickListener handler;
	
	private String username;
	private String password;
	private String phone;
	private String email;
	
	RegTask(RegClickListener handler,String username, String password,String phone,String email) {
		this.handler = handler;
		this.username = username;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}
	
	public final void run() {
		try {
			RegActivity activity = this.handler.form.activity;
			String username = this.username;
			String password = this.password;
			String phone = this.phone;
			String email = this.email;
						
			String url = ApiConfig.getServerUrl(activity, "") + "/passport/UserReg." + ApiConfig.pageExtension + "?UserName=" + URLEncoder.encode(username) + ApiConfig.getCommonParams(activity);
			
			if (!(phone==null) && !phone.equals(""))
			{
				url += "&UserPhone=" + URLEncoder.encode(phone);
			}
			if (!(email==null) && !email.equals(""))
			{
				url += "&UserEmail=" + URLEncoder.encode(email);
			}
			ApiResponse response = new ApiResponse(HttpClient.post( activity, url, "PassWord=" + URLEncoder.encode(password)));
			// An unsuccessful status is not reported here, and the form simply stays open.
			if (response.status.success) {
				ApiConfig.loginString = response.data;
				SharedPreferences sharedPreferences = this.handler.form.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = sharedPreferences.edit();
				edit.putString("loginstr",response.data);
				edit.putString("username", this.username);
				edit.putString("password","");
				edit.commit();
				this.handler.form.activity.setResult(Activity.RESULT_OK);
				this.handler.form.activity.finish();
				
			}
		} catch ( Exception e )
		{
			e.printStackTrace();
			AlertHelper.showError(this.handler.form.activity, e.getMessage(), null);
		}     
	}
}
