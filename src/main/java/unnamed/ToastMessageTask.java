/*
 * Shows a long toast with the server's failure message for CatalogSpinnerListener, posted to the
 * view's handler from its request thread.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2605853.view.ActionView;

final class ToastMessageTask implements Runnable {

	private CatalogSpinnerListener owner;
	private String message;

	ToastMessageTask(CatalogSpinnerListener owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(ActionView.getActivity(owner.actionView), message, Toast.LENGTH_LONG).show();
	}

}
