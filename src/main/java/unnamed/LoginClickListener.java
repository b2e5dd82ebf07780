/*
 * Login button handler. It trims the username and password fields and, only when both are
 * non-empty, runs a LoginTask on a new background thread so the network call stays off the UI
 * thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2605853.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
	
	private EditText username;
	private EditText password;
	final LoginFormView form;

	LoginClickListener(LoginFormView form,LoginActivity activity,EditText username, EditText password) {
		this.form = form;
		this.username = username;
		this.password = password;
	}

	public final void onClick(View v) {
		String userName = this.username.getText().toString().trim();
		String password = this.password.getText().toString().trim();
		if (userName != null && password != null 
				&& !userName.equals("") && !password.equals("")
				){
			
			
			Thread thread = new Thread(new LoginTask(this,userName, password));
			thread.start();
		}
	}
}
