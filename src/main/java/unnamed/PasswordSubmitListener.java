/*
 * Click handler for the password form that starts PasswordSubmitTask on a new thread, keeping the
 * network request off the UI thread. The task reads the input fields and the layout through this
 * listener's fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2605853.ChangePasswordActivity;

final class PasswordSubmitListener implements View.OnClickListener {
	final PasswordChangeLayout layout;
	final EditText oldPasswordInput;
	final EditText newPasswordInput;

	PasswordSubmitListener(PasswordChangeLayout layout,ChangePasswordActivity activity, EditText oldPasswordInput, EditText newPasswordInput) {
		this.layout = layout;
		this.oldPasswordInput = oldPasswordInput;
		this.newPasswordInput = newPasswordInput;
	}
	public final void onClick(View v) {
		new Thread(new PasswordSubmitTask(this)).start();
	}
}
