/*
 * Retry button handler: calls PayResultChecker.check again with the current pay info's payId and
 * the fixed argument "00". A non-zero result shows a short toast from a string resource.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.ralrotra.client2605853.WeShopPayActivity;

/** The UnionPay plugin did not start: tries once more with the same TN; failing again, says so. */
final class WeShopPayRetryListener implements DialogInterface.OnClickListener {
	private WeShopPayTask task;

	WeShopPayRetryListener(WeShopPayTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (PayResultChecker.check(task.activity, null, null, WeShopPayActivity.getPayInfo(task.activity).payId, "00") != 0)
			Toast.makeText(task.activity, 2131165413, 0).show();
	}
}
