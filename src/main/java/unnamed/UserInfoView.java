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
    	
    	TextView textView1 = (TextView) findViewById(R.id.UserNameTextView);
    	String temp = activity.getString(R.string.login_username);
    
    	textView1.setText(temp+ "\uff1a"+username);
    	
    	TextView textView2 = (TextView) findViewById(R.id.PasswordTextView);
    	if("".equals(password)) {
    		password = activity.getString(R.string.forbidsave);
    	} 
    	temp = activity.getString(R.string.login_password);
    	textView2.setText(temp+"\uff1a"+password);
		
		TextView textView = (TextView) findViewById(R.id.LogoutTextView);
		
		final String loginStr = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		
		if(loginStr.equals(""))
		{
			textView.setText(getResources().getString(2131165228));
		}
		
		textView.setOnClickListener(new LogoutClickListener(this,activity,loginStr));
		
	}
}
