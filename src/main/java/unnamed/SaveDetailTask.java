/*
 * Background save from the detail screen that marks the shown address as default and sends it
 * through AppUtil.updateReceiver. On success it closes the activity with result code 10003, which
 * makes AddressMgtResultListener reload the list. On failure it posts DetailErrorRunnable to the
 * view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2605853.view.WeShopReceiverAddressDetailView;

final class SaveDetailTask implements Runnable {
	final SaveDetailClickListener owner;

	SaveDetailTask(SaveDetailClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run(){
		// The flag is set before the try, so it stays true on the view's receiver info even if the
		// update fails or throws.
		WeShopReceiverAddressDetailView.getReceiverInfo(this.owner.view).isDefault = true;
		try {
			LoadResult submitResult = AppUtil.updateReceiver(WeShopReceiverAddressDetailView.getActivity(this.owner.view),
					WeShopReceiverAddressDetailView.getReceiverInfo(this.owner.view));
			if (!submitResult.success) {
				WeShopReceiverAddressDetailView.getHandler(this.owner.view).post(new DetailErrorRunnable(this, submitResult));
			}
			else {
				Intent result = new Intent();
				WeShopReceiverAddressDetailView.getActivity(this.owner.view).setResult(10003, result);
				WeShopReceiverAddressDetailView.getActivity(this.owner.view).finish();
			}
			WeShopReceiverAddressDetailView.getProgressDialog(this.owner.view).dismiss();
		} catch (Exception e) {
			WeShopReceiverAddressDetailView.getProgressDialog(this.owner.view).dismiss();
			e.printStackTrace();
		}
	}
}
