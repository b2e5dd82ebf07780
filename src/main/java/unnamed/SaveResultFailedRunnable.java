/*
 * Runs on the add view's handler to show the message of an unsuccessful LoadResult from the modify
 * path in SaveReceiverTask.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopReceiverAddressAddView;

final class SaveResultFailedRunnable implements Runnable {
	private SaveReceiverTask task;
	private LoadResult result;

	SaveResultFailedRunnable(SaveReceiverTask task, LoadResult loadResult) {
		this.task = task;
		this.result = loadResult;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showError(task.owner.view,
				WeShopReceiverAddressAddView.getActivity(task.owner.view), result.message);
	}
}
