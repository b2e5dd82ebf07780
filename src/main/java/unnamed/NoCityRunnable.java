/*
 * Posted by AddressLookupTask when the city list has no children; it in turn posts
 * NoCityToastRunnable to the same handler.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopReceiverAddressAddView;

final class NoCityRunnable implements Runnable {
	final AddressLookupTask task;

	NoCityRunnable(AddressLookupTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.getHandler(this.task.owner.view).post(new NoCityToastRunnable(this));
	}
}
