package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2605853.ChangePasswordActivity;

final class PasswordSubmitListener implements View.OnClickListener {
	final PasswordChangeLayout layout;
	final EditText oldPasswordInput;
	final EditText newPasswordInput;

	PasswordSubmitListener(PasswordChangeLayout paramPasswordChangeLayout,ChangePasswordActivity paramChangePasswordActivity, EditText paramEditText1, EditText paramEditText2) {
		this.layout = paramPasswordChangeLayout;
		this.oldPasswordInput = paramEditText1;
		this.newPasswordInput = paramEditText2;
	}
	public final void onClick(View paramView) {
		new Thread(new PasswordSubmitTask(this)).start();
	}
}
