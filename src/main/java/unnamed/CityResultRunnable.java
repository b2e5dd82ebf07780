/*
 * Runs on the add view's handler to show the failure message from a city-list status that
 * AddressLookupTask found unsuccessful.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopReceiverAddressAddView;

final class CityResultRunnable implements Runnable {
	private AddressLookupTask task;
	private CityListInfo result;

	CityResultRunnable(AddressLookupTask task, CityListInfo result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showError(task.owner.view,
				WeShopReceiverAddressAddView.getActivity(task.owner.view), result.status.message);
	}
}
