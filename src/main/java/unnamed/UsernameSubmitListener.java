/*
 * Click handler for the username form that runs UsernameSubmitTask on a fresh thread, keeping the
 * request off the UI thread. Each click starts its own thread and task.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2605853.ChangeUsernameActivity;

final class UsernameSubmitListener implements View.OnClickListener {
	final UsernameChangeLayout layout;
	final EditText passwordInput;
	final EditText newUsernameInput;

	UsernameSubmitListener(UsernameChangeLayout layout,ChangeUsernameActivity activity, EditText passwordInput, EditText newUsernameInput) {
		this.layout = layout;
		this.passwordInput = passwordInput;
		this.newUsernameInput = newUsernameInput;
	}
	public final void onClick(View v) {
		new Thread(new UsernameSubmitTask(this)).start();
	}
}
