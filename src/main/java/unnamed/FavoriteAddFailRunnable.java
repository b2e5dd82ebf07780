/*
 * FavoriteTask posts this when adding a favorite fails; on the UI thread it shows the server's
 * status message through the page's message helper.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopDetailPageView;

final class FavoriteAddFailRunnable implements Runnable {
    private FavoriteTask task;
    private FavoriteResult result;
    FavoriteAddFailRunnable(FavoriteTask task, FavoriteResult favoriteResult) {
        this.task = task;
        this.result = favoriteResult;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(this.task.fromClick.view, WeShopDetailPageView.getActivity(this.task.fromClick.view), result.status.message);
    }
}
