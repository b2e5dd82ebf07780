/*
 * Handles the finish button of the load-error dialog built by LoadErrorDialogTask by closing the
 * activity that hosts the list view, whatever button index arrives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.CListView;

final class ErrorDialogExitListener
implements android.content.DialogInterface.OnClickListener {
	
    ErrorDialogExitListener(LoadErrorDialogTask dialogTask) {
        super();
        this.dialogTask = dialogTask;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CListView.getActivity(this.dialogTask.loadTask.view).finish();
    }

    private LoadErrorDialogTask dialogTask;
}
