/*
 * On completion, asks the grid view to reload through CListGridView.reload.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CListGridView;

public final class GridReloadCallback
implements ListCompleteCallback {
	
    public GridReloadCallback(CListGridView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onComplete() {
        CListGridView.reload(this.view);
    }

    private CListGridView view;
}
