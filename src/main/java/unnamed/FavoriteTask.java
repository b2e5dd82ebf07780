/*
 * Worker-thread half of the favorite toggle. If the item is already favorited it asks AppUtil to
 * remove it; otherwise it builds and sends the add URL. On success it adjusts favoriteCount here,
 * then posts a result runnable to the page handler and dismisses the progress dialog.
 */
package unnamed;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.view.WeShopDetailPageView;

final class FavoriteTask implements Runnable {
    final FavoriteClickListener fromClick;

    FavoriteTask(FavoriteClickListener clickListener) {
        this.fromClick = clickListener;
    }

    @Override
    public final void run() {
        try {
            FavoriteResult result;
            // The favorited flag picks the branch; only the posted runnables flip it, and they do
            // so on the UI thread.
            if (WeShopDetailPageView.getDetail(this.fromClick.view).item.favorited) {
                result = AppUtil.removeFavorite(WeShopDetailPageView.getActivity(this.fromClick.view), WeShopDetailPageView.getDetail(this.fromClick.view).item.itemId, WeShopDetailPageView.getDetail(this.fromClick.view).item.groupId);
                // The count drops only when the server removed the favorite.
                if (result.status.success)
                    WeShopDetailPageView.getDetail(this.fromClick.view).item.favoriteCount--;
                // A failed removal posts FavoriteAddSuccessRunnable, which only shows the message;
                // a successful one posts FavoriteRemoveSuccessRunnable, which updates the list and
                // icon.
                if (!result.status.success) {
                    WeShopDetailPageView.getHandler(this.fromClick.view).post(new FavoriteAddSuccessRunnable(this, result));
                } else {
                    WeShopDetailPageView.getHandler(this.fromClick.view).post(new FavoriteRemoveSuccessRunnable(this, result));
                }
            } else {
                BaseActivity activity = WeShopDetailPageView.getActivity(this.fromClick.view);
                long itemId = WeShopDetailPageView.getDetail(this.fromClick.view).item.itemId;
                long gid = WeShopDetailPageView.getDetail(this.fromClick.view).item.groupId;

                String baseUrl = ApiConfig.getServerUrl(activity, "");
                // Example: item 5 in group 9 gives the server URL plus
                // "/weshop/item/WsUserFavAdd." and the page extension, then "?ItemId=5&gid=9" and
                // the common parameters.
                String executeUrl = new StringBuilder(baseUrl).append("/weshop/item/WsUserFavAdd.").append(ApiConfig.pageExtension).toString();
                StringBuilder builder = new StringBuilder();
                builder.append(executeUrl).append("?ItemId=")
                        .append(itemId).append("&gid=")
                        .append(gid).append(ApiConfig.getCommonParams(activity));
                executeUrl = builder.toString();

                result = new FavoriteResult(HttpClient.request(activity, executeUrl, 0, true, false));
                // Raised only when the server added the favorite, like the decrement above.
                if (result.status.success)
                    WeShopDetailPageView.getDetail(this.fromClick.view).item.favoriteCount++;
                // A failed add posts FavoriteAddFailRunnable, which shows the message; a
                // successful one posts FavoriteRemoveFailRunnable, which inserts the new favorite
                // and marks the item favorited.
                if (!result.status.success) {
                    WeShopDetailPageView.getHandler(this.fromClick.view).post(new FavoriteAddFailRunnable(this, result));
                } else {
                    WeShopDetailPageView.getHandler(this.fromClick.view).post(new FavoriteRemoveFailRunnable(this, result));
                }
            }
            WeShopDetailPageView.getProgressDialog(this.fromClick.view).dismiss();
        } catch (final Exception e) {
            // Exceptions dismiss the dialog and show their message.
            WeShopDetailPageView.getProgressDialog(this.fromClick.view).dismiss();
            e.printStackTrace();
            // The message goes through the handler so the UI call runs on the main thread; e is
            // final so the anonymous class can read it.
            WeShopDetailPageView.getHandler(this.fromClick.view).post(new Runnable() {
                public void run() {
                    WeShopDetailPageView.showMessage(fromClick.view, WeShopDetailPageView.getActivity(fromClick.view), e.getMessage());
                }
            });
        }
    }
}
