/*
 * Runs after a grid page load to merge the fetched ListInfo into the view. It clears the stored
 * lists when the view asks for it, updates or sets the header, and appends the content items, or
 * the alternate items if there are none. It then binds them to the grid: page 1 gets a new
 * adapter, and later pages update the adapter already in place. At the end it clears the loading
 * flag, passes the list info to the activity and dismisses the progress dialog.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CListGridView;

import java.util.ArrayList;
import java.util.Iterator;

public final class GridLoadFinishedTask
implements Runnable {
	
    public GridLoadFinishedTask(CListGridView view) {
        super();
        this.view = view;
    }

    public final void run() {
        if(CListGridView.shouldClear(this.view)) {
            CListGridView.getContentList(this.view).clear();
            CListGridView.getAltItems(this.view).clear();
        }

        // When items are already shown, the header is updated in place; an empty grid has its
        // header set afresh.
        if((CListGridView.getContentList(this.view).size() > 0)||(CListGridView.getAltItems(this.view).size() > 0)) {
            CListGridView.updateHeader(this.view, CListGridView.getListInfo(this.view).header);
        }
        else {
            this.view.setHeader(CListGridView.getListInfo(this.view).header);
        }

        // Content items take precedence, and the alternate items are used only when this page has
        // no content items.
        if(CListGridView.getListInfo(this.view).contentItems.size() > 0) {
            Iterator<ContentItem> itemIterator = ((ArrayList<ContentItem>)CListGridView.getListInfo(this.view).contentItems).iterator();
            while(itemIterator.hasNext()) {
                CListGridView.getContentList(this.view).add(itemIterator.next());
            }

            // From page 2 on, the current adapter is pointed at the grown list. The cast expects a
            // GridImageAdapter2, and any exception is ignored, which leaves the grid as it was.
            if(CListGridView.getDataPage(this.view) >= 2) {
                try {
                    GridImageAdapter2 adapter = (GridImageAdapter2)CListGridView.getGridView(this.view).getAdapter();
                    adapter.imageList = CListGridView.getContentList(this.view);
                    adapter.notifyDataSetChanged();
                }
                catch(Exception e) {
                }
            }
            else {
                // Page 1 or lower creates a new adapter, replacing whatever the grid showed.
                CListGridView.getGridView(this.view).setAdapter(new GridImageAdapter2(this.view, CListGridView.getActivity(this.view)));
            }
        }
		else if (CListGridView.getListInfo(this.view).altItems.size() > 0) {
            Iterator<ContentItem> altIterator = ((ArrayList<ContentItem>)CListGridView.getListInfo(this.view).altItems).iterator();
            while(altIterator.hasNext()) {
                CListGridView.getAltItems(this.view).add(altIterator.next());
            }

            if(CListGridView.getDataPage(this.view) >= 2) {
                try {
                    GridImageAltAdapter altAdapter = (GridImageAltAdapter)CListGridView.getGridView(this.view).getAdapter();
                    altAdapter.items = CListGridView.getAltItems(this.view);
                    altAdapter.notifyDataSetChanged();
                }
                catch(Exception e) {
                }
            }
            else {
                CListGridView.getGridView(this.view).setAdapter(new GridImageAltAdapter(this.view, CListGridView.getActivity(this.view)));
            }
        }

        // This also runs when both incoming lists were empty, so the loading flag and the dialog
        // are reset in that case too.
        CListGridView.setLoading(this.view, false);
        CListGridView.getActivity(this.view).updatePage(CListGridView.getListInfo(this.view));
        CListGridView.getProgressDialog(this.view).dismiss();
    }

    private CListGridView view;
}
