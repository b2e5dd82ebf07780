/*
 * Shows the removed-lookup error string on the address-add view. It reaches that view through its
 * NoCityRunnable parent and the lookup task's owning listener.
 */
package unnamed;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopReceiverAddressAddView;

final class NoCityToastRunnable implements Runnable {
	private NoCityRunnable parent;

	NoCityToastRunnable(NoCityRunnable task) {
		this.parent = task;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showError(parent.task.owner.view,
				WeShopReceiverAddressAddView.getActivity(parent.task.owner.view),
				parent.task.owner.view.getResources().getString(R.string.WeShop_Lookup_Removed));
	}
}
