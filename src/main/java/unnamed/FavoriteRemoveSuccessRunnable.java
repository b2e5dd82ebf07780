/*
 * FavoriteTask posts this after the server has removed the favorite. On the UI thread it refreshes
 * the count, marks the item not favorited, drops the matching entry from the favorites list, then
 * shows or hides the strip.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopDetailPageView;

final class FavoriteRemoveSuccessRunnable implements Runnable {
    private FavoriteTask task;
    private FavoriteResult result;
    FavoriteRemoveSuccessRunnable(FavoriteTask task, FavoriteResult favoriteResult) {
        this.task = task;
        this.result = favoriteResult;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.refreshFavoriteCount(this.task.fromClick.view);
        WeShopDetailPageView.getFavoriteIcon(this.task.fromClick.view).setImageResource(R.drawable.weshop_favorite_remove_normal);
        WeShopDetailPageView.getDetail(this.task.fromClick.view).item.favorited = false;
        // Scans from the last entry backwards and removes only the first entry whose id matches
        // the returned favorite; if none matches, the list is unchanged.
        int size = WeShopDetailPageView.getDetail(this.task.fromClick.view).item.favorites.size() - 1;
        while (size >= 0) {
            if (((ThumbnailItem) WeShopDetailPageView.getDetail(this.task.fromClick.view).item.favorites.get(size)).id == this.result.favorite.id) {
                WeShopDetailPageView.getDetail(this.task.fromClick.view).item.favorites.remove(size);
                break;
            }else{
                size--;
            }
        }
        // With entries left, the grid gets a fresh adapter. When the list is empty, the grid turns
        // INVISIBLE and still holds its space, while the header is removed from layout with GONE.
        if (WeShopDetailPageView.getDetail(this.task.fromClick.view).item.favorites.size() > 0) {
            WeShopDetailPageView.getFavoriteHeader(this.task.fromClick.view).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getFavoriteGrid(this.task.fromClick.view).setVisibility(View.VISIBLE);
            WeShopDetailPageView.setThumbnailAdapter(this.task.fromClick.view, new ThumbnailAdapter(this.task.fromClick.view, WeShopDetailPageView.getDetail(this.task.fromClick.view).item.favorites));
            WeShopDetailPageView.getFavoriteGrid(this.task.fromClick.view).setAdapter(WeShopDetailPageView.getThumbnailAdapter(this.task.fromClick.view));
            return;
        }
        WeShopDetailPageView.getFavoriteGrid(this.task.fromClick.view).setVisibility(View.INVISIBLE);
        WeShopDetailPageView.getFavoriteHeader(this.task.fromClick.view).setVisibility(View.GONE);
    }
}
