/*
 * When the load-more row is tapped, shows the page view's loading dialog and runs its load-more
 * task on a new thread, one thread per tap.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeiboDetailPageView;

final class LoadMoreClickListener implements View.OnClickListener
	{
		private WeiboDetailAdapter adapter;
		
		LoadMoreClickListener(WeiboDetailAdapter adapter)
		{
			this.adapter = adapter;
		}
		
		public final void onClick(View v)
		{
			WeiboDetailPageView.getLoadingDialog(adapter.view).show();
			new Thread(WeiboDetailPageView.getLoadMoreTask(adapter.view)).start();
		}
	}
