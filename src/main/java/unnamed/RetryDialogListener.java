/*
 * Retry button for the load error dialog: it marks the main activity as loading again and reruns
 * its load content runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.main;

final class RetryDialogListener implements DialogInterface.OnClickListener {

	private LoadErrorTask owner;
	
	RetryDialogListener(LoadErrorTask task) {
		owner = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	    AppUtil.logDebug("loadContent Start 5");
	    main.setLoading(owner.monitor.activity, true);
	    new Thread(main.getLoadContentRunnable(owner.monitor.activity)).start();
	}
}
