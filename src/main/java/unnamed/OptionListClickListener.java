/*
 * Opens the option list screen from the cart adapter's activity, passing the extended flag and
 * whether the config hides the account.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.OptionListActivity;
import cn.ralrotra.client2605853.main;

final class OptionListClickListener implements View.OnClickListener {
	private CartAdapter owner;
	OptionListClickListener(CartAdapter adapter) {
		owner = adapter;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(owner.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("HideAccount", main.getConfig(owner.activity).hideAccount);
		owner.activity.startActivity(intent);
	}
}
