/*
 * On a tab label click, stores that tab's action as the grid view's selected action, then calls
 * the view's loadSelected.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.CListGridImgTxtView;

final class TextTabClickListener
implements View.OnClickListener {
	
    TextTabClickListener(TextTabAdapter adapter, ActionItem item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override 
	public final void onClick(View clicked) {
        CListGridImgTxtView.setSelectedAction(this.adapter.view, this.item);
        CListGridImgTxtView.loadSelected(this.adapter.view);
    }

    private TextTabAdapter adapter;
    private ActionItem item;
}
