/*
 * Builds and shows a prepared alert dialog when run, so a worker thread can post it to a UI
 * handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2605853.view.ContentShowView;

public final class DialogShowRunnable implements Runnable {

	private AlertDialog.Builder builder;
	
	public DialogShowRunnable(ContentShowView contentView,
			final AlertDialog.Builder builder) {
		this.builder = builder;
	}

	@Override
	public final void run() {
		builder.create().show();
	}
	
}
