/*
 * Runs the delete call for a tapped item's user id, then posts the outcome to the page's handler.
 * A failed result becomes an UpdateViewRunnable that shows its message; a successful one becomes a
 * FadeOutRunnable that fades and removes the row.
 */
package unnamed;

final class FetchRunnable implements Runnable {
    final ItemTapListener listener;

    FetchRunnable(ItemTapListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            LoadResult result = AppUtil.deleteFeeds(listener.adapter.pageView.getActivity(listener.adapter.pageView), listener.item.userId);
            if (!result.success)
                listener.adapter.pageView.getHandler(listener.adapter.pageView).post(new UpdateViewRunnable(this, result));
            else
                listener.adapter.pageView.getHandler(listener.adapter.pageView).post(new FadeOutRunnable(this));
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }
}
