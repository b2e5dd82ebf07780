/*
 * Opens a screen by the position of the tapped row in the account management list: 0 opens
 * username change, 1 opens password change, 2 opens login and 3 opens user info. Every launch
 * carries isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2605853.ChangePasswordActivity;
import cn.ralrotra.client2605853.ChangeUsernameActivity;
import cn.ralrotra.client2605853.LoginActivity;
import cn.ralrotra.client2605853.ManageAccountActivity;
import cn.ralrotra.client2605853.UserInfoActivity;

//账户管理项点击动作补助类
final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
	
	private ManageAccountLayout adapter;

	ManageAccountItemClickListener(ManageAccountLayout adapter, ManageAccountActivity activity) {
		this.adapter = adapter;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// For a position outside 0 to 3, no target class is set before the Intent is started.
		switch (position) {
		case 0:
			intent.setClass(adapter.activity, ChangeUsernameActivity.class);
			break;
		case 1:
			intent.setClass(adapter.activity, ChangePasswordActivity.class);
			break;
		case 2:
			intent.setClass(adapter.activity, LoginActivity.class);
			break;
		case 3:
			intent.setClass(adapter.activity, UserInfoActivity.class);
			break;
		}
		intent.putExtra("isExtends", true);
		// The activity is reached through the layout object, not through the constructor's
		// activity argument.
		adapter.activity.startActivity(intent);
	}
	
}
