/*
 * Closes the argue screen when its cancel control is clicked, without setting any result first.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.WeShopArgueActivity;

public final class ArgueCancelListener implements View.OnClickListener {
	private WeShopArgueActivity activity;

	public ArgueCancelListener(WeShopArgueActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
