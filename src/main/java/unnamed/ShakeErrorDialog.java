package unnamed;

import android.app.AlertDialog;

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
			// Shows a fixed message resource rather than exception text, and offers only a
			// negative button.
			builder.setIcon(2130837655)
					.setTitle(2131165223)
					.setMessage(2131165402)
					.setNegativeButton(2131165224,
							new ShakeErrorExitListener(this));
			builder.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
