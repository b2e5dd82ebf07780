/*
 * Does the same forwarding as ListCompleteCallback2: onComplete calls CListFullView.handleComplete
 * on the stored list view.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CListFullView;

public final class ListCompleteCallbackAlt implements ListCompleteCallback
{
	private CListFullView listView;
	
	public ListCompleteCallbackAlt(CListFullView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void onComplete()
	{
		CListFullView.handleComplete(this.listView);
	}
}
