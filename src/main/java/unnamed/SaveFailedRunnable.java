/*
 * Runs on the add view's handler to show the server's status message when the add request in
 * SaveReceiverTask returns an unsuccessful HttpResult.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopReceiverAddressAddView;

final class SaveFailedRunnable implements Runnable {
	private SaveReceiverTask task;
	private HttpResult response;

	SaveFailedRunnable(SaveReceiverTask task, HttpResult httpResult) {
		this.task = task;
		this.response = httpResult;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showError(task.owner.view,
				WeShopReceiverAddressAddView.getActivity(task.owner.view), response.status.message);
	}
}
