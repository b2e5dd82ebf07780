/*
 * Finish-button handler for the grid load error dialog: it follows the dialog's load task to its
 * grid view and finishes that view's activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.CListGridView;

final class ErrorExitListener implements android.content.DialogInterface.OnClickListener {
	private GridLoadErrorDialog errorDialog;

	ErrorExitListener(GridLoadErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getActivity(errorDialog.loadTask.listView).finish();
	}
}
