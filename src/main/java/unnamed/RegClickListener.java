/*
 * Register button handler. It trims all four fields and, only when username and password are both
 * non-empty, starts a RegTask on a new thread. Phone and email may be empty; RegTask then leaves
 * them out of the request.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2605853.RegActivity;

final class RegClickListener implements View.OnClickListener {
	final RegFormView form;
	private EditText username;
	private EditText password;
	private EditText phone;
	private EditText email;
	
	RegClickListener(RegFormView form,RegActivity activity,EditText username, EditText password,EditText phone,EditText email) {
		this.form = form;
		this.username = username;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}
 
	public final void onClick(View v) {
		String userName = this.username.getText().toString().trim();
		String password = this.password.getText().toString().trim();
		String phone = this.phone.getText().toString().trim();
		String email = this.email.getText().toString().trim();
		
		if (userName != null && password != null&& !userName.equals("") && !password.equals("")){
			new Thread(new RegTask(this,userName, password,phone,email)).start();
		}
	}
	
}
