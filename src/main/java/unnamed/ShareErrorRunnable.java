/*
 * Posted to the share activity's handler after a ShareTask exception, it shows the exception
 * message through ShareActivity's error display on that thread.
 */
package unnamed;

import cn.ralrotra.client2605853.ShareActivity;

 final class ShareErrorRunnable implements Runnable {
		private final ShareTask task;
		private final Exception error;

		ShareErrorRunnable(ShareTask task, Exception error) {
			this.task = task;
			this.error = error;
		}

		public final void run() {
			ShareActivity.showError(task.clickListener.activity, task.clickListener.activity, this.error.getMessage());
		}
	}
