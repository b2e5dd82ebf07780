/*
 * Shows tab 2, the comments list, on the detail page when posted by ShowTabTwoClickListener. It
 * highlights the comment button, dims the forward button, builds the comment adapter on first use
 * and sets it on the list. It then dismisses the loading dialog and records tab 2 as current.
 */
package unnamed;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeiboDetailPageView;

final class TabTwoLoader implements Runnable
	{
		private ShowTabTwoClickListener listener;
		
		TabTwoLoader(ShowTabTwoClickListener listener)
		{
			this.listener = listener;
		}
		
		public final void run()
		{
			WeiboDetailPageView.getCommentButton(listener.owner.pageView).setTextColor(
					listener.owner.pageView.getResources().getColor(
							R.color.GhostWhite));
			WeiboDetailPageView.getForwardButton(listener.owner.pageView).setTextColor(
					listener.owner.pageView.getResources().getColor(
							R.color.weibo_tab_off));
			// The adapter is built once and reused on later switches; with no comments none is
			// built, so the list keeps its current adapter.
			if (WeiboDetailPageView.getCommentAdapter(listener.owner.pageView) == null)
			{
				if ((listener.owner.detail.comments != null)
						&& (listener.owner.detail.comments.items.size() > 0))
				{
					WeiboDetailPageView.setCommentAdapter(listener.owner.pageView, new WeiboDetailAdapter(
							listener.owner.pageView, listener.owner.activity,
							listener.owner.detail.comments.items));
					// When a next page exists, a TitleItem row is appended. The adapter holds the
					// same list as detail.comments.items, so the row is added there too.
					if (listener.owner.detail.comments.nextPage != null)
					{
						WeiboDetailPageView.getCommentAdapter(listener.owner.pageView).items.add(new TitleItem(
								WeiboDetailPageView.getActivity(listener.owner.pageView).getString(
										R.string.ApplePleaseHelpForward)));
						WeiboDetailPageView.setCommentNextPage(listener.owner.pageView,
								listener.owner.detail.comments.nextPage);
					}
					WeiboDetailPageView.getListView(listener.owner.pageView).setAdapter(
							WeiboDetailPageView.getCommentAdapter(listener.owner.pageView));
				}
			} else
				WeiboDetailPageView.getListView(listener.owner.pageView).setAdapter(
						WeiboDetailPageView.getCommentAdapter(listener.owner.pageView));
			WeiboDetailPageView.getLoadingDialog(listener.owner.pageView).dismiss();
			WeiboDetailPageView.setCurrentTab(listener.owner.pageView, (byte)2);
		}
	}
