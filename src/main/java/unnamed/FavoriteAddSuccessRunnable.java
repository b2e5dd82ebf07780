/*
 * FavoriteTask posts this when removing a favorite fails; on the UI thread it only shows the
 * server's status message and leaves the favorite state as it was.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopDetailPageView;

final class FavoriteAddSuccessRunnable implements Runnable {
    private FavoriteTask task;
    private FavoriteResult result;

    FavoriteAddSuccessRunnable(FavoriteTask task, FavoriteResult favoriteResult) {
        this.task = task;
        this.result = favoriteResult;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(this.task.fromClick.view, WeShopDetailPageView.getActivity(this.task.fromClick.view), result.status.message);
    }
}
