/*
 * Starts a favorite toggle: when the page's login check passes, it shows the progress dialog and
 * runs FavoriteTask on a new thread, which later dismisses that dialog.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopDetailPageView;

public final class FavoriteClickListener implements View.OnClickListener {
    final WeShopDetailPageView view;
    public FavoriteClickListener(WeShopDetailPageView viewPage) {
        this.view = viewPage;
    }

    @Override
    public final void onClick(View v) {
        if (WeShopDetailPageView.checkLogin(this.view)) {
            WeShopDetailPageView.getProgressDialog(this.view).show();
            new Thread(new FavoriteTask(this)).start();
        }
    }
}
