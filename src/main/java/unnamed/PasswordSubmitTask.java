/*
 * Background job that posts the old and new passwords to the server's UserPswEdit page and reports
 * the result through the activity's handler. On success it blanks the saved password in the login
 * preferences and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2605853.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordSubmitTask implements Runnable {
	final PasswordSubmitListener listener;

	PasswordSubmitTask(PasswordSubmitListener listener) {
		this.listener = listener;
	}
	public final void run() {
		try {
			String oldpwd = this.listener.oldPasswordInput.getText().toString();
			String newpwd = this.listener.newPasswordInput.getText().toString();
			ChangePasswordActivity ctx = this.listener.layout.activity;
			String url = ApiConfig.getServerUrl(ctx,"") + "/passport/UserPswEdit." + ApiConfig.pageExtension + "?" + ApiConfig.getCommonParams(ctx);
			// Both values are URL-encoded, so characters such as & or = in a password don't break
			// the form.
			String form = "OldPassWord=" + URLEncoder.encode(oldpwd) + "&NewPassWord=" + URLEncoder.encode(newpwd);
			PasswordEditResult result = new PasswordEditResult(HttpClient.post(ctx,url,form));
			String info = result.status.message;
			// UI work goes through the activity's handler because this code runs off the UI
			// thread; the server message is posted whether or not the change succeeded.
			ChangePasswordActivity.getHandler(this.listener.layout.activity).post(new PasswordResultNotifier(this, info));
			if (result.status.success) {
				SharedPreferences sp = this.listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor ed = sp.edit();
				// Only the saved password entry is cleared, and the other login entries stay.
				ed.putString("password", "");
				ed.commit();
				this.listener.layout.activity.finish();
			}
		} catch (Exception e) {
			// Any exception, from the network or from parsing, is handed to a
			// PasswordErrorNotifier on the handler.
			ChangePasswordActivity.getHandler(this.listener.layout.activity).post(new PasswordErrorNotifier(this, e));
		}
	}
}
