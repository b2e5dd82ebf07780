/*
 * Password-change screen that inflates its layout, hands the old and new password fields to a
 * PasswordSubmitListener on the submit text view, and sets the activity title. The listener reads
 * the fields only when clicked, so their text at that moment is what gets sent.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2605853.ChangePasswordActivity;
import cn.ralrotra.client2605853.R;

public final class PasswordChangeLayout extends RelativeLayout {
	final ChangePasswordActivity activity;

	public PasswordChangeLayout(ChangePasswordActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.account_modify_check_password,this);
		EditText edOldPassword = (EditText) findViewById(R.id.old_password_input);
		EditText edNewPassword = (EditText) findViewById(R.id.new_password_input);
		((TextView) findViewById(R.id.password_modify)).setOnClickListener(new PasswordSubmitListener(this,activity,edOldPassword,edNewPassword));
		this.activity.setTitleBar(getResources().getString(R.string.tbtn_modify_password), null);
	}
}
