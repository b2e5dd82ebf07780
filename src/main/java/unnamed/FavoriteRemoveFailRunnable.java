/*
 * FavoriteTask posts this after the server has added the favorite. On the UI thread it shows the
 * favorites strip, refreshes the count, marks the item favorited and puts the new favorite at the
 * front of the list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopDetailPageView;

final class FavoriteRemoveFailRunnable implements Runnable {
    private FavoriteTask task;
    private FavoriteResult result;
    FavoriteRemoveFailRunnable(FavoriteTask task, FavoriteResult favoriteResult) {
        this.task = task;
        this.result = favoriteResult;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.getFavoriteHeader(this.task.fromClick.view).setVisibility(View.VISIBLE);
        WeShopDetailPageView.getFavoriteGrid(this.task.fromClick.view).setVisibility(View.VISIBLE);
        // favoriteCount was already raised on the worker thread before this runnable was posted.
        WeShopDetailPageView.refreshFavoriteCount(this.task.fromClick.view);
        WeShopDetailPageView.getFavoriteIcon(this.task.fromClick.view).setImageResource(R.drawable.weshop_favorite_add_normal);
        WeShopDetailPageView.getDetail(this.task.fromClick.view).item.favorited = true;
        WeShopDetailPageView.getDetail(this.task.fromClick.view).item.favorites.add(0, result.favorite);
        // The list is capped at six: with six entries the insert makes seven, and the entry at
        // index 6, the last one, is removed.
        if (WeShopDetailPageView.getDetail(this.task.fromClick.view).item.favorites.size() > 6) {
            WeShopDetailPageView.getDetail(this.task.fromClick.view).item.favorites.remove(WeShopDetailPageView.getDetail(this.task.fromClick.view).item.favorites.size() - 1);
        }
        // A new adapter over the changed list is set on the grid so the grid shows the insert.
        WeShopDetailPageView.setThumbnailAdapter(this.task.fromClick.view, new ThumbnailAdapter(this.task.fromClick.view, WeShopDetailPageView.getDetail(this.task.fromClick.view).item.favorites));
        WeShopDetailPageView.getFavoriteGrid(this.task.fromClick.view).setAdapter(WeShopDetailPageView.getThumbnailAdapter(this.task.fromClick.view));
    }
}
