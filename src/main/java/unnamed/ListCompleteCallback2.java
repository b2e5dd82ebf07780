/*
 * Completion callback that forwards onComplete to CListFullView.handleComplete for the list view
 * it was created with.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CListFullView;

public final class ListCompleteCallback2 implements ListCompleteCallback
{
	private CListFullView listView;
	
	public ListCompleteCallback2(CListFullView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void onComplete()
	{
		CListFullView.handleComplete(this.listView);
	}
}
