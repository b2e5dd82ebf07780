/*
 * Retry-button handler for the grid load error dialog: it shows the grid's progress dialog again,
 * which the failed task dismissed, and starts the grid's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.CListGridView;

final class RetryLoadListener implements android.content.DialogInterface.OnClickListener {
	private GridLoadErrorDialog owner;

	RetryLoadListener(GridLoadErrorDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getProgressDialog(owner.loadTask.listView).show();
		new Thread(CListGridView.getLoadTask(owner.loadTask.listView)).start();
	}
}
