package unnamed;

import android.app.AlertDialog;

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
            // Retry reruns the load task and the other button finishes the activity. Failures from
            // building or showing the dialog are swallowed.
            new AlertDialog.Builder(CListView.getActivity(this.loadTask.view)).setIcon(2130837655).setTitle(2131165223).setMessage(this.error.getMessage()).setPositiveButton(2131165222, new ErrorDialogRetryListener2(this)).setNegativeButton(2131165224, new ErrorDialogExitListener(this)).show();
        }
        catch(Exception e) {
        }
    }

    private Exception error;
    final ListLoadTask loadTask;
}
