package unnamed;

import cn.ralrotra.client2605853.view.WeShopDetailPageView;

/**
 * Shows the server message through the page; posted when adding a favorite fails.
 */
final class FavoriteAddFailRunnable implements Runnable {
    private FavoriteTask task;
    private FavoriteResult result;
    FavoriteAddFailRunnable(FavoriteTask favoriteAddRunnable, FavoriteResult favoriteResult) {
        this.task = favoriteAddRunnable;
        this.result = favoriteResult;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(this.task.fromClick.view, WeShopDetailPageView.getActivity(this.task.fromClick.view), result.status.message);
    }
}
