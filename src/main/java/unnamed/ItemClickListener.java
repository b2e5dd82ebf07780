/*
 * Opens a bottom menu item's action through AlertHelper; action types 250 and 260 first require a
 * passing login check.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.main;

final class ItemClickListener implements View.OnClickListener {
	private CartAdapter owner;
	private ActionItem item;

	ItemClickListener(CartAdapter adapter, ActionItem item) {
		owner = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// For type 260 the account action gets "1" when the config hides the account and "0"
		// otherwise. Type 250 opens like any other item. If the login check fails, nothing opens.
		if ((item.actionType == 250) || (item.actionType == 260)) {
			if (main.checkLogin(owner.activity)) {
				if (item.actionType == 260) {
					if (main.getConfig(owner.activity).hideAccount) {
						AlertHelper.openAccountAction(owner.activity, item, "1", null, null);
					} else {
						AlertHelper.openAccountAction(owner.activity, item, "0", null, null);
					}
				} else {
					AlertHelper.openAction(owner.context, item, null);
				}
			}
		} else {
			AlertHelper.openAction(owner.context, item, null);
		}
	}
}
