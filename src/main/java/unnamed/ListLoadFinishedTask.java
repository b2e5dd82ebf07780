/*
 * Runs after a list page load to merge the fetched ListInfo into the list view. It hides the
 * loading footer, either clears the stored lists or rebinds them, and sets or updates the header.
 * It then appends the content items, or the alternate items when there are none, and binds them
 * through a ContentItemAdapter: page 1 gets a new adapter, and later pages reuse the one on the
 * list. It ends by clearing the loading flag and handing the list info to the activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.CListView;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListLoadFinishedTask
implements Runnable {
	
    public ListLoadFinishedTask(CListView view) {
        super();
        this.view = view;
    }

    public final void run() {
        // Hides the footer that ListLoadMoreListener2 shows when it starts the next page.
        CListView.getFooterView(this.view).setVisibility(View.GONE);
        if(CListView.shouldClear(this.view)) {
            CListView.getItems(this.view).clear();
            CListView.getAltItems(this.view).clear();
        }
        else {
            // Without a clear, a single-page list whose last stored entry is a ContentItem is
            // rebound to the adapter already on the list, and that adapter becomes the view's item
            // adapter.
            if((CListView.getItems(this.view).size() > 0) && ((CListView.getItems(this.view).get(CListView.getItems(this.view).size() - 1) instanceof ContentItem))) {
            	if (CListView.getPageCount(this.view) == 1) {
	                ContentItemAdapter adapter = ((ContentItemAdapter)CListView.getListView(this.view).getAdapter());
	                CListView.setItemAdapter(this.view, adapter);
	                CListView.getItemAdapter(this.view).items = CListView.getItems(this.view);
	                CListView.getItemAdapter(this.view).notifyDataSetChanged();
				}
            }

            // The alternate list is bound to that same list adapter, so when both lists end in
            // ContentItems the adapter ends up holding the alternate list.
            if((CListView.getAltItems(this.view).size() > 0) && ((CListView.getAltItems(this.view).get(CListView.getAltItems(this.view).size() - 1) instanceof ContentItem))) {
	            if (CListView.getPageCount(this.view) == 1) {
		            ContentItemAdapter altAdapter = ((ContentItemAdapter)CListView.getListView(this.view).getAdapter());
		            altAdapter.items = CListView.getAltItems(this.view);
		            altAdapter.notifyDataSetChanged();
	            }
            }
        }

        if((CListView.getItems(this.view).size() > 0) || (CListView.getAltItems(this.view).size() > 0)) {
            CListView.updateHeader(this.view, CListView.getListInfo(this.view).header);
        }
        else {
            this.view.setHeader(CListView.getListInfo(this.view).header);
        }

        // Content items take precedence; for example, a page with 5 content items and 3 alternate
        // items appends only the 5.
        if(CListView.getListInfo(this.view).contentItems.size() > 0) {
            Iterator<ContentItem> itemIterator = ((ArrayList<ContentItem>)CListView.getListInfo(this.view).contentItems).iterator();
            while(itemIterator.hasNext()) {
                CListView.getItems(this.view).add(itemIterator.next());
            }

            // From page 2 on, the list keeps its adapter and the view's item adapter is pointed at
            // it. The cast expects a ContentItemAdapter, and any exception is ignored.
            if(CListView.getPage(this.view) >= 2) {
                try {
                    ContentItemAdapter adapter = ((ContentItemAdapter)CListView.getListView(this.view).getAdapter());
                    CListView.setItemAdapter(this.view, adapter);
                    CListView.getItemAdapter(this.view).items = CListView.getItems(this.view);
                    CListView.getItemAdapter(this.view).notifyDataSetChanged();
                }
                catch(Exception e) {
                }
            }
            else {
                // On page 1, a new adapter wraps the view's item list in the view's list style and
                // replaces the list's adapter.
                CListView.setItemAdapter(this.view, new ContentItemAdapter(this.view, CListView.getActivity(this.view), CListView.getListStyle(this.view), CListView.getItems(this.view)));
                CListView.getListView(this.view).setAdapter(CListView.getItemAdapter(this.view));
            }
        }
        else {
            if(CListView.getListInfo(this.view).altItems.size() > 0) {
                Iterator<ContentItem> altIterator = ((ArrayList<ContentItem>)CListView.getListInfo(this.view).altItems).iterator();
                while(altIterator.hasNext()) {
                    CListView.getAltItems(this.view).add(altIterator.next());
                }

                if(CListView.getPage(this.view) >= 2) {
                    try {
                        ContentItemAdapter altAdapter = (ContentItemAdapter)CListView.getListView(this.view).getAdapter();
                        altAdapter.items = CListView.getAltItems(this.view);
                        altAdapter.notifyDataSetChanged();
                    }
                    catch(Exception e) {
                    }
                }
                else {
                    // Unlike in the content branch, this adapter is not stored as the view's item
                    // adapter.
                    CListView.getListView(this.view).setAdapter(new ContentItemAdapter(this.view, CListView.getActivity(this.view), CListView.getListStyle(this.view), CListView.getAltItems(this.view)));
                }
            }
        }

        // Clearing the flag lets the scroll listener start the next page.
        CListView.setLoading(this.view, false);
        CListView.getActivity(this.view).updatePage(CListView.getListInfo(this.view));
    }

    private CListView view;
}
