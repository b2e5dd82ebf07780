/*
 * Runnable posted to the grid view's handler after its load task throws. It shows a warning dialog
 * with the exception's message, a retry button wired to RetryLoadListener and a finish button
 * wired to ErrorExitListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.CListGridView;

final class GridLoadErrorDialog implements Runnable {
	/**
	 * Package-visible so that both button listeners can reach the grid view through the task.
	 */
	final GridLoadTask loadTask;
	private Exception error;

	GridLoadErrorDialog(GridLoadTask loadTask, Exception error) {
		this.loadTask = loadTask;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(CListGridView.getActivity(loadTask.listView));
			builder.setIcon(R.drawable.icon_warning).setTitle(R.string.common_dialog_title_warning).setMessage(error.getMessage())
					.setPositiveButton(R.string.common_button_retry, new RetryLoadListener(this))
					.setNegativeButton(R.string.common_button_finish, new ErrorExitListener(this));
			builder.show();
		} catch (Exception err) {
		}
	}
}
