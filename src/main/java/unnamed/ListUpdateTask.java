/*
 * Applies a freshly loaded page to a CListFullView on the UI thread. It hides the loading footer
 * and clears both stored item lists when refreshing. It then appends the result's contentItems to
 * their stored list, or its altItems when there are no content items. Page 1 gets a new
 * ContentItemAdapter over the stored list, while later pages repoint the existing adapter and
 * notify it. It ends by finishing loading and clearing the loading flag.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.CListFullView;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListUpdateTask implements Runnable
{
	private CListFullView listView;
	
	public ListUpdateTask(CListFullView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void run()
	{
	    CListFullView.getLoadingFooter(this.listView).setVisibility(View.GONE);
	    // A refresh rebuilds from empty lists; without it, the new page is appended to the rows
	    // already stored.
	    if (CListFullView.isRefreshing(this.listView))
	    {
	      CListFullView.getContentItems(this.listView).clear();
	      CListFullView.getAltItems(this.listView).clear();
	    }
	    else
	    {
	      // This rebinding happens only with a single page and a ContentItem as the last item.
	      // It points the current adapter at the live list.
	      if (((CListFullView.getContentItems(this.listView).size() > 0) && ((CListFullView.getContentItems(this.listView).get(CListFullView.getContentItems(this.listView).size() - 1) instanceof ContentItem))) && (CListFullView.getPageCount(this.listView) == 1))
	      {
	        ContentItemAdapter adapter = (ContentItemAdapter)CListFullView.getListView(this.listView).getAdapter();
	        adapter.items = CListFullView.getContentItems(this.listView);
	        adapter.notifyDataSetChanged();
	      }
	      if (((CListFullView.getAltItems(this.listView).size() > 0) && ((CListFullView.getAltItems(this.listView).get(CListFullView.getAltItems(this.listView).size() - 1) instanceof ContentItem))) && (CListFullView.getPageCount(this.listView) == 1)){
	        ContentItemAdapter itemListAdapter = (ContentItemAdapter)CListFullView.getListView(this.listView).getAdapter();
	        itemListAdapter.items = CListFullView.getAltItems(this.listView);
	        itemListAdapter.notifyDataSetChanged();
	      }
	    }

	    // Content items take priority: when the result holds any, its altItems are ignored for
	    // this page.
	    if (CListFullView.getResult(this.listView).contentItems.size() > 0)
	    {
	      for (ContentItem item : (ArrayList<ContentItem>) CListFullView.getResult(this.listView).contentItems)
	      {
	    	  CListFullView.getContentItems(this.listView).add(item);
	      }
	      // From page 2 on, the current adapter is kept and pointed at the grown list; for
	      // example, page 1 with 20 items creates an adapter, and page 2 adds 20 more for 40 rows.
	      if (CListFullView.getPage(this.listView) > 1) {
	        try {
	          ContentItemAdapter adapter = (ContentItemAdapter)CListFullView.getListView(this.listView).getAdapter();
	          adapter.items = CListFullView.getContentItems(this.listView);
	          adapter.notifyDataSetChanged();
	        } catch (Exception e) {
	        }
	      } else {
	    	  // Page 1 builds a fresh adapter over the stored list, which drops whatever adapter
	    	  // was showing before, including ListSingleItemTask's message row.
	    	  CListFullView.getListView(this.listView).setAdapter(new ContentItemAdapter(this.listView, CListFullView.getActivity(this.listView), CListFullView.getListMode(this.listView), CListFullView.getContentItems(this.listView)));
	      }
	      
	    }
	    else if (CListFullView.getResult(this.listView).altItems.size() > 0)
	    {
	      ContentItem item;
	      // The loop header adds each item after the body has read it, so every altItem is
	      // appended in its original order.
	      for (Iterator iterator = CListFullView.getResult(this.listView).altItems.iterator(); iterator.hasNext(); CListFullView.getAltItems(this.listView).add(item)) 
	    	  item = (ContentItem)iterator.next();
	      
	      if (CListFullView.getPage(this.listView) > 1)
	        try
	        {
	          ContentItemAdapter altAdapter = (ContentItemAdapter)CListFullView.getListView(this.listView).getAdapter();
	          altAdapter.items = CListFullView.getAltItems(this.listView);
	          altAdapter.notifyDataSetChanged();
	        }
	        catch (Exception e)
	        {
	        }
	      else
	    	  CListFullView.getListView(this.listView).setAdapter(new ContentItemAdapter(this.listView, CListFullView.getActivity(this.listView), CListFullView.getListMode(this.listView), CListFullView.getAltItems(this.listView)));
	    }
	    // Both calls run even when the result had no items, so an empty page still ends the
	    // loading state.
	    CListFullView.finishLoading(this.listView);
	    CListFullView.setLoading(this.listView, false);
	  }
}
