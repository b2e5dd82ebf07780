/*
 * On completion, reloads the list view with its own activity through CListView.reload.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CListView;

public final class ListReloadCallback
implements ListCompleteCallback {
	
    public ListReloadCallback(CListView view) {
        this.view = view;
    }

    @Override
    public final void onComplete() {
        CListView.reload(this.view, CListView.getActivity(this.view));
    }

    private CListView view;
}
