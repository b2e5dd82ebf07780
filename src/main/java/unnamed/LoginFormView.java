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
		
	    EditText userNameEdit = (EditText) findViewById(2131296381);
		EditText passwordEdit = (EditText) findViewById(2131296489);
		
		TextView loginTextView = (TextView) findViewById(R.id.LoginTextView);
		loginTextView.setOnClickListener(new LoginClickListener(this,activity,userNameEdit, passwordEdit));
		
		activity.showTitle(this.getResources().getString(2131165351), null);
	}
}
