/*
 * Posted through the view's handler by DetailLoadRunnable after a further list page loaded. It
 * appends the page's items to the comment adapter for list type 1, or the forward adapter for type
 * 2. The adapter's last item is removed first. When the page has a next link, a TitleItem is
 * appended and the stored page counter advanced, so the list ends in that title only while more
 * pages exist. The loading dialog is dismissed whatever the type.
 */
package unnamed;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeiboDetailPageView;

final class DetailListUpdateRunnable implements Runnable {
	private DetailLoadRunnable runnable;
	
	DetailListUpdateRunnable(DetailLoadRunnable runnable) {
		this.runnable = runnable;
	}
	
	@Override
	public final void run() {
		switch(WeiboDetailPageView.getListType(this.runnable.view)) {
			case 1:
				// An empty page changes nothing, so the adapter's current last item stays in
				// place.
				if(WeiboDetailPageView.getListData(this.runnable.view).content.list.items.size() > 0) {
					try {
						// The last item is the slot where this method appends its TitleItem, so it
						// is dropped before the new items go in.
						WeiboDetailPageView.getCommentAdapter(this.runnable.view).items.remove(WeiboDetailPageView.getCommentAdapter(this.runnable.view).getCount() - 1);
						
						for(Object o : WeiboDetailPageView.getListData(this.runnable.view).content.list.items) {
							WeiboDetailPageView.getCommentAdapter(this.runnable.view).items.add((WeiboItem)o);
						}
						
						if(WeiboDetailPageView.getListData(this.runnable.view).content.list.next != null) {
							WeiboDetailPageView.getCommentAdapter(this.runnable.view).items.add(new TitleItem(WeiboDetailPageView.getActivity(this.runnable.view).getString(R.string.ApplePleaseHelpForward)));
							// The stored page becomes the loaded pager page plus one; after page 3
							// the next request asks for page 4.
							WeiboDetailPageView.setCommentPage(this.runnable.view, WeiboDetailPageView.getListData(this.runnable.view).pager.page + 1);
						}
						WeiboDetailPageView.getCommentAdapter(this.runnable.view).notifyDataSetChanged();
						// Recomputed after the data change, because the list view's height is set
						// from its children.
						this.runnable.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.runnable.view));
					}
					catch(Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 2:
				// Same steps as type 1, using the forward adapter and the repost page counter.
				if(WeiboDetailPageView.getListData(this.runnable.view).content.list.items.size() > 0) {
					try {
						WeiboDetailPageView.getForwardAdapter(this.runnable.view).items.remove(WeiboDetailPageView.getForwardAdapter(this.runnable.view).getCount() - 1);
						
						for(Object o : WeiboDetailPageView.getListData(this.runnable.view).content.list.items) {
							WeiboDetailPageView.getForwardAdapter(this.runnable.view).items.add((WeiboItem)o);
						}
						
						if(WeiboDetailPageView.getListData(this.runnable.view).content.list.next != null) {
							WeiboDetailPageView.getForwardAdapter(this.runnable.view).items.add(new TitleItem(WeiboDetailPageView.getActivity(this.runnable.view).getString(R.string.ApplePleaseHelpForward)));
							WeiboDetailPageView.setRepostPage(this.runnable.view, WeiboDetailPageView.getListData(this.runnable.view).pager.page + 1);
						}
						WeiboDetailPageView.getForwardAdapter(this.runnable.view).notifyDataSetChanged();
						this.runnable.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.runnable.view));
					}
					catch(Exception e) {
						e.printStackTrace();
					}
				}
				break;
			default:
				break;
		}
		
		// Hide the progress dialog
		WeiboDetailPageView.getLoadingDialog(this.runnable.view).dismiss();
	}
}
