/*
 * Dialog button handler that opens LoginActivity from the user info screen with the isExtends
 * extra set to true, then finishes the user info activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2605853.LoginActivity;

final class LoginNavListener implements DialogInterface.OnClickListener {
	  private LogoutClickListener listener;

	  LoginNavListener(LogoutClickListener listener) {
	    this.listener = listener;
	  } 
 	
	  public final void onClick(DialogInterface dialog, int which) {
		  Intent intent = new Intent();
		  intent.setClass(this.listener.view.activity, LoginActivity.class);
		  intent.putExtra("isExtends",true);
		  this.listener.view.activity.startActivity(intent);
		  this.listener.view.activity.finish();
	  }
}
