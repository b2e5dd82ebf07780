/*
 * Confirms logout. It clears the global login string and the stored loginstr, username and
 * password entries, and sets result code 1 on the user info activity. It then resets TSID and
 * haveSend in the app preferences through a WebViewClientImpl wrapper and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	private LogoutClickListener listener;
    
	LogoutConfirmListener(LogoutClickListener listener) {
	    this.listener = listener;
	} 
	
	public final void onClick(DialogInterface dialog, int which) {
		 ApiConfig.loginString = "";
		 
		 SharedPreferences sharedPreferences = this.listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		 SharedPreferences.Editor edit = sharedPreferences.edit();
		 
		 edit.putString("loginstr","");
		 edit.putString("username", "");
		 edit.putString("password","");
		 edit.commit();
		 
		 // Result code 1 differs from RESULT_OK (-1), so the caller can tell a logout apart from a
		 // login.
		 this.listener.view.activity.setResult(1);
		 
		 SharedPreferences defaultPreferences=
			  this.listener.view.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client2605853_preferences", Context.MODE_PRIVATE);
		 WebViewClientImpl prefs = new WebViewClientImpl(defaultPreferences);
		 prefs.putString("TSID","");
		 prefs.putBoolean("haveSend",false);
		 
		 this.listener.view.activity.finish();

	}
 
}
