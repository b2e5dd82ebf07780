/*
 * Username-change screen that inflates its layout, gives the current-password and new-username
 * fields to a UsernameSubmitListener on the submit text view, and sets the activity title. The
 * fields are read only at click time.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2605853.ChangeUsernameActivity;
import cn.ralrotra.client2605853.R;

public final class UsernameChangeLayout extends RelativeLayout {
	final ChangeUsernameActivity activity;

	public UsernameChangeLayout(ChangeUsernameActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.account_modify_check_username,this);
		EditText passwordInput = (EditText) findViewById(R.id.password_input);
		EditText newUsernameInput = (EditText) findViewById(R.id.new_username_input);
		((TextView) findViewById(R.id.username_modify)).setOnClickListener(new UsernameSubmitListener(this,activity,passwordInput,newUsernameInput));
		this.activity.setTitleBar(getResources().getString(R.string.tbtn_modify_username), null);
	}
}
