/*
 * Switches the detail page to tab 2: unless that tab is already current, the loading dialog is
 * shown and a TabTwoLoader is posted to run 500 ms later.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeiboDetailPageView;

final class ShowTabTwoClickListener implements View.OnClickListener
	{
		final WeiboDetailBinder owner;
		
		ShowTabTwoClickListener(WeiboDetailBinder binder)
		{
			owner = binder;
		}
		
		public final void onClick(View v)
		{
			if (WeiboDetailPageView.getCurrentTab(owner.pageView) != 2)
			{
				WeiboDetailPageView.getLoadingDialog(owner.pageView).show();
				WeiboDetailPageView.getHandler(owner.pageView).postDelayed(
						new TabTwoLoader(this), 500L);
			}
		}
	}
