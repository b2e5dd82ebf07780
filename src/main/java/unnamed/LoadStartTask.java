/*
 * Touches views, so it must run on the UI thread. It makes the content layout visible and sets the
 * status text to the loading string.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2605853.R;

/**
 * Startup begins: the status text says so over the content area.
 */
public final class LoadStartTask implements Runnable {
	private StartupMonitor monitor;

	public LoadStartTask(StartupMonitor monitor){
		this.monitor=monitor;
	}

	public final void run(){
		monitor.activity.findViewById(R.id.contentLayout).setVisibility(View.VISIBLE);
		((TextView)monitor.activity.findViewById(R.id.statusMessageText)).setText(R.string.loading);
	}
}
