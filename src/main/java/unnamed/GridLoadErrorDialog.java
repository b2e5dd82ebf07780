package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2605853.view.CListGridView;

/**
 * Shows the load exception's message with a retry button and an exit button.
 */
final class GridLoadErrorDialog implements Runnable {
	final GridLoadTask l;
	private Exception e;

	GridLoadErrorDialog(GridLoadTask l, Exception e) {
		this.l = l;
		this.e = e;
	}

	@Override
	public final void run() {
		// Any failure while building or showing the dialog is ignored.
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(CListGridView.getActivity(l.listView));
			builder.setIcon(2130837655).setTitle(2131165223).setMessage(e.getMessage())
					.setPositiveButton(2131165222, new RetryLoadListener(this))
					.setNegativeButton(2131165224, new ErrorExitListener(this));
			builder.show();
		} catch (Exception err) {
		}
	}
}
