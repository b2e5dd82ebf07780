/*
 * Reset callback that ends the list view's loading state by forwarding onReset to
 * CListFullView.finishLoading.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CListFullView;

public final class ListResetCallback2 implements ListResetCallback
{
	private CListFullView listView;
	
	public ListResetCallback2(CListFullView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void onReset()
	{
		CListFullView.finishLoading(this.listView);
	}
}
