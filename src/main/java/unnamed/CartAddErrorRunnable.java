/*
 * CartAddTask posts this to the page handler when its request throws, so the exception's message
 * shows as a short toast on the UI thread.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2605853.view.WeShopDetailPageView;

final class CartAddErrorRunnable implements Runnable {
    private CartAddTask task;
    private Exception error;
    CartAddErrorRunnable(CartAddTask cartAddTask, Exception exception) {
        this.task = cartAddTask;
        this.error = exception;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.task.parent.view), this.error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
