package unnamed;

import android.os.Build;

import cn.ralrotra.client2605853.MyApplication;
import cn.ralrotra.client2605853.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Starts login or cart count loading for the detail page depending on global login state.
 */
public final class DetailLoadRunner implements ListResetCallback {
    private WeShopDetailPageView view;
    private PageConfig detailParams;
    public DetailLoadRunner(WeShopDetailPageView viewPage, PageConfig detailParams) {
        this.view = viewPage;
        this.detailParams = detailParams;
    }

    @Override
    public final void onReset() {
        // When logged out, the login check task also starts the cart count itself once login
        // succeeds.
        if(!MyApplication.isLoggedIn){
            WeShopDetailPageView.setLoginCheckTask(this.view, new LoginCheckTask(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getCartCountText(this.view), detailParams.options.cartEnabled, null));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // From API 11 plain execute() runs tasks one at a time, so a private pool keeps
                // this from waiting behind others. With an unbounded queue the pool never grows
                // past 3 threads. It is shut down once the task is handed in, so its thread ends
                // with the task.
                ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
                WeShopDetailPageView.getLoginCheckTask(this.view).executeOnExecutor(pool);
                pool.shutdown();
            } else {
                WeShopDetailPageView.getLoginCheckTask(this.view).execute();
            }
        }else{
            // When logged in, the count is fetched only if the page enables the cart.
            if(detailParams.options.cartEnabled){
                WeShopDetailPageView.setCartCountTask(this.view, new CartCountTask(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getCartCountText(this.view), null));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
                    WeShopDetailPageView.getCartCountTask(this.view).executeOnExecutor(pool);
                    pool.shutdown();
                } else {
                    WeShopDetailPageView.getCartCountTask(this.view).execute();
                }
            }
        }
    }
}
