/*
 * Handles taps on the user info view's logout text. When the stored login string is non-empty it
 * asks the user to confirm logout. When it is empty it offers login, register or cancel instead.
 * Each button goes to a listener that holds this object so it can reach the view's activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
	  final UserInfoView view;
	  
	  private String loginStr; 
 
	  LogoutClickListener(UserInfoView view,UserInfoActivity activity,String loginStr) {
	   this.view = view;
	   this.loginStr = loginStr;
	   
	  }
 	
	  public final void onClick(View v) {
		
  		// loginStr was captured when the view was built, so the dialog shown reflects the login
  		// state at that moment.
  		if (!this.loginStr.equals(""))
  		{
  			new AlertDialog.Builder(view.activity).setIcon(R.drawable.icon)
  			.setTitle(R.string.alert_title)
  			.setMessage(R.string.trylogout)
  			.setPositiveButton(R.string.alert_yes,new LogoutConfirmListener(this))
  			.setNegativeButton(R.string.alert_no,new LogoutCancelListener(this))
  			.show();	
  			
  		} else 
  		{
  			new AlertDialog.Builder(view.activity).setIcon(R.drawable.icon)
  	      .setTitle(R.string.alert_title)
  	      .setMessage(view.activity.getString(R.string.loginpls))
  	      .setPositiveButton(R.string.login_button,new LoginNavListener(this))
  	      .setNeutralButton(R.string.reg_button,new RegNavListener(this))
  	      .setNegativeButton(R.string.cancel,new GuestCancelListener(this))
  	      .show();	
  		}
  	   
	  }
	  
}
