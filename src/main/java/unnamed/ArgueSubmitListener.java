/*
 * Shows the activity's progress dialog, then sends the argue request on a new thread so the
 * network call stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.WeShopArgueActivity;

// 提交申述
public final class ArgueSubmitListener implements View.OnClickListener {
	final WeShopArgueActivity activity;

	public ArgueSubmitListener(WeShopArgueActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		WeShopArgueActivity.getProgressDialog(this.activity).show();
		new Thread(new ArgueSubmitTask(this)).start();
	}
}
