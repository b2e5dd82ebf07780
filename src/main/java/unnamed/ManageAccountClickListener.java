/*
 * Dialog button handler that opens ManageAccountActivity from the menu's activity with the
 * isExtends extra set to true, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2605853.ManageAccountActivity;

// 打开账号管理页面
final class ManageAccountClickListener implements DialogInterface.OnClickListener {
	private AccountMenu owner;

	ManageAccountClickListener(AccountMenu owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(owner.menu.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		owner.menu.activity.startActivity(intent);
	}
}
