/*
 * Account view that reads the stored username, password and login string from the login
 * preferences and shows them with their labels. An empty stored password is shown as the
 * forbidsave string instead. An empty login string replaces the logout text with the logged-out
 * text. That same string is passed to LogoutClickListener, which uses it to choose which dialog to
 * show.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
	
	final UserInfoActivity activity;
	
	public UserInfoView(UserInfoActivity activity,Context context) {
		super(context);
		this.activity = activity;
		
		inflate(context,R.layout.view_userinfo, this);
		
		activity.showTitle(this.getResources().getString(R.string.userinfo_title), null);
		
		SharedPreferences sharedPreferences = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
    	String username = sharedPreferences.getString("username","");
    	String password = sharedPreferences.getString("password","");
    	
    	TextView usernameView = (TextView) findViewById(R.id.UserNameTextView);
    	String label = activity.getString(R.string.login_username);
    
    	usernameView.setText(label+ "\uff1a"+username);
    	
    	TextView passwordView = (TextView) findViewById(R.id.PasswordTextView);
    	if("".equals(password)) {
    		password = activity.getString(R.string.forbidsave);
    	} 
    	label = activity.getString(R.string.login_password);
    	passwordView.setText(label+"\uff1a"+password);
		
		TextView logoutView = (TextView) findViewById(R.id.LogoutTextView);
		
		final String loginStr = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		
		if(loginStr.equals(""))
		{
			logoutView.setText(getResources().getString(R.string.logged_out));
		}
		
		logoutView.setOnClickListener(new LogoutClickListener(this,activity,loginStr));
		
	}
}
