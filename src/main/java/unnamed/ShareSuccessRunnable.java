/*
 * Runs when the share request returns an unsuccessful status, and shows that status message
 * through ShareActivity's error display.
 */
package unnamed;

import cn.ralrotra.client2605853.ShareActivity;

 final class ShareSuccessRunnable implements Runnable {
		private final ShareTask task;

		ShareSuccessRunnable(ShareTask task) {
			this.task = task;
		}

		public final void run() {							
			//share fail
			ShareActivity.showError(task.clickListener.activity, task.clickListener.activity,ShareActivity.getShareResult(task.clickListener.activity).status.message);						
		}
	}
