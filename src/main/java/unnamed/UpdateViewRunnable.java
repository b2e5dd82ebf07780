/*
 * Runs on the page's handler after a failed delete and passes the result's message, together with
 * the page's activity, to the page view's updateView.
 */
package unnamed;

final class UpdateViewRunnable implements Runnable {
    private FetchRunnable owner;
    private LoadResult result;

    UpdateViewRunnable(FetchRunnable owner, LoadResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        owner.listener.adapter.pageView.updateView(owner.listener.adapter.pageView, owner.listener.adapter.pageView.getActivity(owner.listener.adapter.pageView), result.message);
    }
}
