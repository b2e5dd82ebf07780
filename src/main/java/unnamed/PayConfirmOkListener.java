/*
 * Confirms giving up the payment. It sets result 1 and opens BaseActivity for result 60234 with an
 * ActionItem of type 200003, buyok false and the toUID read from the pay activity. It then
 * finishes the pay activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.WeShopPayActivity;

final class PayConfirmOkListener implements DialogInterface.OnClickListener {
	private PayConfirmListener listener;

	PayConfirmOkListener(PayConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Result 1 is set before finish() so the caller of the pay activity receives it.
		this.listener.activity.setResult(1);
		Intent intent = new Intent(this.listener.activity.getBaseContext(), BaseActivity.class);
		ActionItem item = new ActionItem();
		item.actionType = 200003;
		intent.putExtra("buyok", false);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(this.listener.activity));
		intent.putExtra("ActionItem", item);
		this.listener.activity.startActivityForResult(intent, 60234);
		this.listener.activity.finish();
	}
}
