/*
 * Puts a PasswordChangeLayout into BaseActivity's content layout and exposes, through the static
 * getHandler, a Handler created on the thread that constructs the activity.
 */
package cn.ralrotra.client2605853;

import android.os.Bundle;
import android.os.Handler;

import unnamed.PasswordChangeLayout;

public class ChangePasswordActivity extends BaseActivity{
	private Handler handler=new Handler();
	public static Handler getHandler(ChangePasswordActivity activity){
		return activity.handler;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		contentLayout.removeAllViews();
		contentLayout.addView(new PasswordChangeLayout(this,this));
	}
}
