/*
 * Opens the edit form for the address shown on the detail screen by starting BaseActivity with
 * action type 213, "IsModify" and the current receiver info. ReceiverModifyResultListener applies
 * the answer for request code 60234 when the result code is 10001.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.view.WeShopReceiverAddressDetailView;

public final class ModifyReceiverClickListener implements View.OnClickListener {
	private WeShopReceiverAddressDetailView view;

	public ModifyReceiverClickListener(
			WeShopReceiverAddressDetailView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressDetailView.getProgressDialog(view).show();
		Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(view), BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(view));
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 213;
		intent.putExtra("ActionItem", actionItem);
		// Starting the activity returns at once, so the progress dialog is both shown and
		// dismissed within this one click.
		WeShopReceiverAddressDetailView.getActivity(view).startActivityForResult(intent, 60234);
		WeShopReceiverAddressDetailView.getProgressDialog(view).dismiss();
	}
}
