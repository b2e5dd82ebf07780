/*
 * Posted to the UI thread when ListLoadTask throws. It shows a warning dialog with the exception's
 * message; the retry button restarts the load and the finish button closes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.CListView;

final class LoadErrorDialogTask
implements Runnable {
	
    LoadErrorDialogTask(ListLoadTask loadTask, Exception error) {
        super();
        this.loadTask = loadTask;
        this.error = error;
    }

    public final void run() {
        try {
            // Any exception while building or showing the dialog is ignored, in which case no
            // dialog appears.
            new AlertDialog.Builder(CListView.getActivity(this.loadTask.view)).setIcon(R.drawable.icon_warning).setTitle(R.string.common_dialog_title_warning).setMessage(this.error.getMessage()).setPositiveButton(R.string.common_button_retry, new ErrorDialogRetryListener2(this)).setNegativeButton(R.string.common_button_finish, new ErrorDialogExitListener(this)).show();
        }
        catch(Exception e) {
        }
    }

    private Exception error;
    final ListLoadTask loadTask;
}
