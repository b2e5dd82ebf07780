/*
 * Adds the current item to the cart on a worker thread that ExpandToggleListener starts. If the
 * page's login check passes, it builds the add URL from the page's item, SKU and quantity, sends
 * it, and posts a success or failure runnable to the page handler. The progress dialog shown
 * before the thread started is dismissed both after a normal finish and in the catch.
 */
package unnamed;

import android.os.Looper;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.view.WeShopDetailPageView;

final class CartAddTask implements Runnable {
    final ExpandToggleListener parent;

    CartAddTask(ExpandToggleListener expandToggleListener) {
        this.parent = expandToggleListener;
    }

    @Override
    public final void run() {
        try {
            // prepare throws if the thread already has a Looper; that cannot happen here because
            // ExpandToggleListener starts a new thread for each task.
            Looper.prepare();
            if (WeShopDetailPageView.checkLogin(this.parent.view)) {
                BaseActivity activity = WeShopDetailPageView.getActivity(this.parent.view);
                long itemId = WeShopDetailPageView.getItemId(this.parent.view);
                long skuId = WeShopDetailPageView.getSkuId(this.parent.view);
                int quantity = WeShopDetailPageView.getQuantityView(this.parent.view).getValue();

                // Example: item 5, SKU 7 and quantity 2 give the server URL plus
                // "/weshop/order/WsShopCartAdd." and the page extension, then
                // "?ItemID=5&SkuId=7&Num=2" and the common parameters.
                String baseUrl = ApiConfig.getServerUrl(activity, "");
                String executeUrl = new StringBuilder(baseUrl).append("/weshop/order/WsShopCartAdd.").append(ApiConfig.pageExtension).toString();
                StringBuilder builder = new StringBuilder();
                builder.append(executeUrl).append("?ItemID=")
                        .append(itemId).append("&SkuId=")
                        .append(skuId).append("&Num=")
                        .append(quantity).append(ApiConfig.getCommonParams(activity));
                executeUrl = builder.toString();

                CartAddResult result = new CartAddResult(HttpClient.request(activity, executeUrl, 0, true, false));
                if (result.status.success) {
                    // A successful reply with a cart count of zero or less posts nothing, so the
                    // user sees no message at all.
                    if (result.cartCount > 0) {
                        WeShopDetailPageView.getHandler(this.parent.view).post(new CartAddSuccessRunnable(this, result));
                    }
                }else{
                    WeShopDetailPageView.getHandler(this.parent.view).post(new CartAddFailRunnable(this, result));
                }
            }
            WeShopDetailPageView.getProgressDialog(this.parent.view).dismiss();
            // The Looper is quit first, so loop() returns at once and the thread ends.
            Looper.myLooper().quit();
            Looper.loop();
        } catch (Exception e) {
            e.printStackTrace();
            WeShopDetailPageView.getProgressDialog(this.parent.view).dismiss();
            WeShopDetailPageView.getHandler(this.parent.view).post(new CartAddErrorRunnable(this, e));
        }
    }
}
