/*
 * Login form view that inflates the login layout into itself and sets the activity's title. It
 * attaches a LoginClickListener, bound to the username and password fields, to the login text
 * view. The activity is kept so that the listener and LoginTask can reach it through this form.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2605853.LoginActivity;
import cn.ralrotra.client2605853.R;

public final class LoginFormView extends RelativeLayout {
	
	final LoginActivity activity;
	
	public LoginFormView(LoginActivity activity,Context context) {
		super(context);
		this.activity = activity;
		
		inflate(context,R.layout.form_login, this);
		
	    EditText userNameEdit = (EditText) findViewById(R.id.login_username);
		EditText passwordEdit = (EditText) findViewById(R.id.login_password);
		
		TextView loginTextView = (TextView) findViewById(R.id.LoginTextView);
		loginTextView.setOnClickListener(new LoginClickListener(this,activity,userNameEdit, passwordEdit));
		
		activity.showTitle(this.getResources().getString(R.string.login_title), null);
	}
}
