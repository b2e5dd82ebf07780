/*
 * Background job that sends a new username, with the current password as form data, to the
 * server's UserNameEdit page. It posts the server message to the activity's handler. On success it
 * stores the returned login string in ApiConfig and in the login preferences along with the new
 * username, then finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2605853.ChangeUsernameActivity;

import java.net.URLEncoder;

final class UsernameSubmitTask implements Runnable {
	final UsernameSubmitListener listener;

	UsernameSubmitTask(UsernameSubmitListener listener) {
		this.listener = listener;
	}
	public final void run() {
		try {
			String oldpwd = this.listener.passwordInput.getText().toString();
			String newuser = this.listener.newUsernameInput.getText().toString();
			ChangeUsernameActivity ctx = this.listener.layout.activity;
			// The new name goes in the query string and the password in the POST body, and both
			// are URL-encoded.
			String url = ApiConfig.getServerUrl(ctx,"") + "/passport/UserNameEdit." + ApiConfig.pageExtension + "?NewUserName="
					+ URLEncoder.encode(newuser) + ApiConfig.getCommonParams(ctx);
			UsernameEditResult result = new UsernameEditResult(HttpClient.post(ctx,url,"PassWord=" + URLEncoder.encode(oldpwd)));
			ChangeUsernameActivity.getHandler(this.listener.layout.activity).post(new UsernameResultNotifier(this, result.status.message));

			if (result.status.success) {
				// The in-memory ApiConfig.loginString and the saved copy both receive the new
				// value, so the two agree.
				ApiConfig.loginString = result.loginString;

				SharedPreferences sp = this.listener.layout.activity.getSharedPreferences(
						"login", Context.MODE_PRIVATE);
				SharedPreferences.Editor ed = sp.edit();
				ed.putString("loginstr", result.loginString);
				ed.putString("username", newuser);
				ed.commit();
				this.listener.layout.activity.finish();
			}
		} catch (Exception e) {
			// Any exception is posted to the handler as a UsernameErrorNotifier.
			ChangeUsernameActivity.getHandler(this.listener.layout.activity).post(new UsernameErrorNotifier(this, e));
		}
	}
}
