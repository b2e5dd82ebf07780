/*
 * Shows a long toast with an exception's message for CatalogSpinnerListener, posted to the view's
 * handler from its request thread.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2605853.view.ActionView;

final class ToastErrorTask implements Runnable {

	private CatalogSpinnerListener owner;
	private Exception error;

	ToastErrorTask(CatalogSpinnerListener owner, Exception err) {
		this.owner = owner;
		this.error = err;
	}

	@Override
	public final void run() {
		Toast.makeText(ActionView.getActivity(owner.actionView), error.getMessage(), Toast.LENGTH_LONG).show();
	}

}
