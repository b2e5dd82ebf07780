/*
 * Dialog button handler that opens RegActivity with the isExtends extra set to true and finishes
 * the current user info activity; it mirrors LoginNavListener but targets registration.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2605853.RegActivity;

final class RegNavListener implements DialogInterface.OnClickListener {
	private LogoutClickListener listener;

	RegNavListener(LogoutClickListener listener) {
	    this.listener = listener;
	} 
 	
	public final void onClick(DialogInterface dialog, int which) {
		
		Intent intent = new Intent();
		intent.setClass(this.listener.view.activity, RegActivity.class);
		intent.putExtra("isExtends",true);
		this.listener.view.activity.startActivity(intent);
		this.listener.view.activity.finish();
	}
}
