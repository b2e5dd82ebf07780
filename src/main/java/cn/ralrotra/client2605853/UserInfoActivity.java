/*
 * Shows a UserInfoView bound to this activity. Unlike the other screens, it does not register with
 * MyApplication.
 */
package cn.ralrotra.client2605853;

import android.app.Activity;
import android.os.Bundle;

import unnamed.UserInfoView;

/** The stored user's name and password, and a logout (or a login when there is none). */
public class UserInfoActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(new UserInfoView(this,this));
	}

	public void showTitle(String title,String subtitle){
		// The subtitle is ignored; only the title is shown.
		setTitle(title);
	}
}
