/*
 * CartAddTask posts this after a successful add that returns a positive cart count; on the UI
 * thread it toasts the success string and updates the cart badge.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2605853.MyApplication;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopDetailPageView;

final class CartAddSuccessRunnable implements Runnable {
    private CartAddTask task;
    private CartAddResult cartResult;
    CartAddSuccessRunnable(CartAddTask cartAddTask, CartAddResult result) {
        this.task = cartAddTask;
        this.cartResult = result;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.task.parent.view), WeShopDetailPageView.getActivity(this.task.parent.view).getResources().getString(R.string.order_message_addcart_success), Toast.LENGTH_SHORT).show();

        // The badge is made visible before its text is set, and the same count is stored in
        // MyApplication.cartCount, a static field shared across the application.
        WeShopDetailPageView.getCartCountText(this.task.parent.view).setVisibility(View.VISIBLE);
        WeShopDetailPageView.getCartCountText(this.task.parent.view).setText(this.cartResult.cartCount+"");
        MyApplication.cartCount = this.cartResult.cartCount;
    }
}
