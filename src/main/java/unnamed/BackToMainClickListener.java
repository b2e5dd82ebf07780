/*
 * On click, returns from the list view's activity to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.main;
import cn.ralrotra.client2605853.view.CListView;

public final class BackToMainClickListener
implements View.OnClickListener {
	
    public BackToMainClickListener(CListView view) {
        this.view = view;
    }

    @Override 
	public final void onClick(View clicked) {
        Intent intent = new Intent(CListView.getActivity(this.view), main.class);
        // CLEAR_TOP with SINGLE_TOP reuses a main instance already in the task and removes the
        // activities above it, rather than stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        CListView.getActivity(this.view).startActivity(intent);
    }

    private CListView view;
}
