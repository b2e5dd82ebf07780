package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2605853.WeShopPayActivity;

// 弹出确认对话框
public final class PayConfirmListener implements View.OnClickListener {
	final WeShopPayActivity activity;

	public PayConfirmListener(WeShopPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Asks for confirmation; only the positive button continues, and the negative button just
		// closes the dialog.
		new AlertDialog.Builder(this.activity)
			.setIcon(2130837655).setTitle(2131165223)
			.setMessage(2131165380).setPositiveButton(2131165220,
					new PayConfirmOkListener(this)).setNegativeButton(2131165221, null).show();
	}
}
