/*
 * Listens for activity results and reloads the list when request code 60234 returns while the held
 * action item has type 261. It empties the view's item adapter, refreshes it, and starts a
 * ListDataLoader on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2605853.view.CListView;

public final class ActivityResultHandler2
implements ActivityResultListener {
	
    public ActivityResultHandler2(CListView view, ActionItem item) {
        super();
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if((requestCode == 60234) && (this.item.actionType == 261)) {
            CListView.getItemAdapter(this.view).items.clear();
            CListView.getItemAdapter(this.view).notifyDataSetChanged();
            new Thread(new ListDataLoader(this)).start();
        }
    }

    final CListView view;
    private ActionItem item;
}
