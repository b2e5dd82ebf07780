/*
 * Handles the retry button of the load-error dialog by running the list view's load task again on
 * a new thread, keeping the request off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.CListView;

final class ErrorDialogRetryListener2
implements android.content.DialogInterface.OnClickListener {
	
    ErrorDialogRetryListener2(LoadErrorDialogTask dialogTask) {
        super();
        this.dialogTask = dialogTask;
    }

    public final void onClick(DialogInterface dialog, int which) {
        new Thread(CListView.getLoadTask(this.dialogTask.loadTask.view)).start();
    }

    private LoadErrorDialogTask dialogTask;
}
