package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2605853.ChangeUsernameActivity;

final class UsernameSubmitListener implements View.OnClickListener {
	final UsernameChangeLayout layout;
	final EditText passwordInput;
	final EditText newUsernameInput;

	UsernameSubmitListener(UsernameChangeLayout paramUsernameChangeLayout,ChangeUsernameActivity paramChangeUsernameActivity, EditText paramEditText1, EditText paramEditText2) {
		this.layout = paramUsernameChangeLayout;
		this.passwordInput = paramEditText1;
		this.newUsernameInput = paramEditText2;
	}
	public final void onClick(View paramView) {
		new Thread(new UsernameSubmitTask(this)).start();
	}
}
