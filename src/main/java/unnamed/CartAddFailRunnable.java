/*
 * CartAddTask posts this when the server reports failure; on the UI thread it toasts the status
 * message carried in the cart result.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2605853.view.WeShopDetailPageView;

final class CartAddFailRunnable implements Runnable {
    private CartAddTask task;
    private CartAddResult cartResult;
    CartAddFailRunnable(CartAddTask cartAddTask, CartAddResult result) {
        this.task = cartAddTask;
        this.cartResult = result;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.task.parent.view), cartResult.status.message, Toast.LENGTH_SHORT).show();
    }
}
