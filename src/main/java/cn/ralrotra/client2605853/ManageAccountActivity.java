/*
 * Fills the screen with a ManageAccountLayout that receives the activity twice. setTitleBar
 * ignores the subtitle, and optionList is never assigned in this class.
 */
package cn.ralrotra.client2605853;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/** Manage account: change the user name or the password, log in, user info. */
public class ManageAccountActivity extends Activity {
	public ListView optionList;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(new ManageAccountLayout(this,this));
	}

	public void setTitleBar(String title,String subtitle){
		setTitle(title);
	}
}
