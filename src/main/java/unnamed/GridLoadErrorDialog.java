package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2605853.view.CListGridView;

/**
 * Shows the load exception's message with a retry button and an exit button.
 */
final class GridLoadErrorDialog implements Runnable {
	final GridLoadTask loadTask;
	private Exception error;

	GridLoadErrorDialog(GridLoadTask loadTask, Exception error) {
		this.loadTask = loadTask;
		this.error = error;
	}

	@Override
	public final void run() {
		// Any failure while building or showing the dialog is ignored.
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(CListGridView.getActivity(loadTask.listView));
			builder.setIcon(2130837655).setTitle(2131165223).setMessage(error.getMessage())
					.setPositiveButton(2131165222, new RetryLoadListener(this))
					.setNegativeButton(2131165224, new ErrorExitListener(this));
			builder.show();
		} catch (Exception err) {
		}
	}
}
