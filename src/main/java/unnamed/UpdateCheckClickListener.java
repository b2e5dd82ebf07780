/*
 * On a click, starts a new thread running UpdateCheckTask, which keeps the request off the UI
 * thread.
 */
package unnamed;

import android.view.View;

/** The update row (type 3): asks the server for the newest version on a thread of its own. */
final class UpdateCheckClickListener implements View.OnClickListener {
	/**
	 * Kept so the task and its result runnables can reach the adapter's activity.
	 */
	final OptionListAdapter adapter;

	UpdateCheckClickListener(OptionListAdapter adapter){
		this.adapter=adapter;
	}

	public void onClick(View view){
		new Thread(new UpdateCheckTask(this)).start();
	}
}
