/*
 * Runnable that shows a warning dialog with the fixed shake load error text and a single finish
 * button wired to ShakeErrorExitListener, so it offers no retry, unlike the grid and commodity
 * error dialogs. Any exception while showing it is printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.CShakeView;

public final class ShakeErrorDialog implements Runnable {
	CShakeView view;

	public ShakeErrorDialog(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			// 显示出错提示
			AlertDialog.Builder builder = new AlertDialog.Builder(
					CShakeView.getActivity(view));
			builder.setIcon(R.drawable.icon_warning)
					.setTitle(R.string.common_dialog_title_warning)
					.setMessage(R.string.shake_load_error)
					.setNegativeButton(R.string.common_button_finish,
							new ShakeErrorExitListener(this));
			builder.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
