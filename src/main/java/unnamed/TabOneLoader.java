/*
 * Shows tab 1, the forwards list, on the detail page when posted by ShowTabOneClickListener. It
 * highlights the forward button, dims the comment button, builds the forward adapter on first use
 * and sets it on the list. It then dismisses the loading dialog and records tab 1 as current.
 */
package unnamed;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeiboDetailPageView;

final class TabOneLoader implements Runnable
	{
		private ShowTabOneClickListener listener;
		
		TabOneLoader(ShowTabOneClickListener listener)
		{
			this.listener = listener;
		}
		
		public final void run()
		{
			WeiboDetailPageView.getForwardButton(listener.owner.pageView).setTextColor(
					listener.owner.pageView.getResources().getColor(
							R.color.GhostWhite));
			WeiboDetailPageView.getCommentButton(listener.owner.pageView).setTextColor(
					listener.owner.pageView.getResources().getColor(
							R.color.weibo_tab_off));
			// The adapter is built once and reused on later switches; with no forwards none is
			// built, so the list keeps its current adapter.
			if (WeiboDetailPageView.getForwardAdapter(listener.owner.pageView) == null)
			{
				if ((listener.owner.detail.forwards != null)
						&& (listener.owner.detail.forwards.items.size() > 0))
				{
					WeiboDetailPageView.setForwardAdapter(listener.owner.pageView, new WeiboDetailAdapter(
							listener.owner.pageView, listener.owner.activity,
							listener.owner.detail.forwards.items));
					// When a next page exists, a TitleItem row is appended. The adapter holds the
					// same list as detail.forwards.items, so the row is added there too.
					if (listener.owner.detail.forwards.nextPage != null)
					{
						WeiboDetailPageView.getForwardAdapter(listener.owner.pageView).items.add(new TitleItem(
								WeiboDetailPageView.getActivity(listener.owner.pageView).getString(
										R.string.ApplePleaseHelpForward)));
						WeiboDetailPageView.setNextPage(listener.owner.pageView,
								listener.owner.detail.forwards.nextPage);
					}
					WeiboDetailPageView.getListView(listener.owner.pageView).setAdapter(
							WeiboDetailPageView.getForwardAdapter(listener.owner.pageView));
				}
			} else
				WeiboDetailPageView.getListView(listener.owner.pageView).setAdapter(
						WeiboDetailPageView.getForwardAdapter(listener.owner.pageView));
			WeiboDetailPageView.getLoadingDialog(listener.owner.pageView).dismiss();
			WeiboDetailPageView.setCurrentTab(listener.owner.pageView, (byte)1);
		}
	}
