/*
 * Loads one page for a CListFullView in the background. It marks the view as loading, fetches the
 * current page using the view's data source and parameters, then stores the result. UI work goes
 * to the view's handler: a failed status posts ListSingleItemTask, and a thrown exception posts
 * ErrorDialogTask.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CListFullView;

public final class ListFetchTask implements Runnable
{
	final CListFullView listView;
	
	public ListFetchTask(CListFullView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void run()
	 {
	    CListFullView.setLoading(this.listView, true);
	    try {
	      CListFullView.setResult(this.listView, AppUtil.loadList(CListFullView.getActivity(this.listView), CListFullView.getDataSource(this.listView), "", CListFullView.getPage(this.listView), 0, CListFullView.getParams(this.listView)));
	      // The first-load flag is cleared once any result arrives, including a result with a
	      // failed status.
	      CListFullView.setFirstLoad(this.listView, false);
	      if (!CListFullView.getResult(this.listView).status.success)
	      {
	    	  LoadResult loadResult = CListFullView.getResult(this.listView).status;
	    	  String errStr = loadResult.message;
	    	  CListFullView.getHandler(this.listView).post(new ListSingleItemTask(this, loadResult, errStr));
	      }
	      else
	      {
	    	  CListFullView.onLoadSuccess(this.listView);
	      }
	    }
	    catch (Exception e)
	    {
	      // Loading is cleared here because neither the error dialog nor onLoadSuccess runs on
	      // this path.
	      CListFullView.setLoading(this.listView, false);
	      CListFullView.getHandler(this.listView).post(new ErrorDialogTask(this, e));
	    }
	  }
}
