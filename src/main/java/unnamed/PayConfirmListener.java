/*
 * Asks before giving up the payment with a warning dialog. Its OK button runs
 * PayConfirmOkListener, while Cancel has no listener and so only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.WeShopPayActivity;

// 弹出确认对话框
public final class PayConfirmListener implements View.OnClickListener {
	final WeShopPayActivity activity;

	public PayConfirmListener(WeShopPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(this.activity)
			.setIcon(R.drawable.icon_warning).setTitle(R.string.common_dialog_title_warning)
			.setMessage(R.string.pay_give_up_question).setPositiveButton(R.string.ok,
					new PayConfirmOkListener(this)).setNegativeButton(R.string.cancel, null).show();
	}
}
