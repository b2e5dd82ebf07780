/*
 * Hosts LoginFormView, which receives the activity both as context and as owner. The handler is
 * created along with the activity, on the main thread. showTitle joins the title and subtitle with
 * " - ", or uses the title alone when the subtitle is null.
 */
package cn.ralrotra.client2605853;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginFormView;

/**
 * The login form; a login that the server accepts is stored and the screen ends with RESULT_OK.
 */
public class LoginActivity extends Activity {
	private Handler handler=new Handler();

	public static Handler getHandler(LoginActivity activity){
		return activity.handler;
	}

	public void showTitle(String title,String subtitle){
		setTitle(subtitle==null?title:title+" - "+subtitle);
	}

	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(new LoginFormView(this,this));
	}
}
