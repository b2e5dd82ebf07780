/*
 * Loads one page of the detail list, passing the comment page or the repost page counter according
 * to list type, and stores it on the view. On failure the status is posted to the view's handler
 * as DetailPostRunnable, and the loading dialog is dismissed here. On success
 * DetailListUpdateRunnable is posted, and it dismisses the dialog after merging the items. A
 * thrown exception is logged and the dialog dismissed.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeiboDetailPageView;

public final class DetailLoadRunnable implements Runnable {
	final WeiboDetailPageView view;
	
	public DetailLoadRunnable(WeiboDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		try {
			switch(WeiboDetailPageView.getListType(this.view)) {
				case 1:
					WeiboDetailPageView.setListData(this.view, AppUtil.loadList(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getPageId(this.view), WeiboDetailPageView.getCommentPage(this.view), false));
					break;
				case 2:
					WeiboDetailPageView.setListData(this.view, AppUtil.loadList(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getPageId(this.view), WeiboDetailPageView.getRepostPage(this.view), false));
					break;
				default:
					break;
			}
			
			// With a list type other than 1 or 2 nothing is loaded, so this checks whatever list
			// data the view already held.
			if(!WeiboDetailPageView.getListData(this.view).status.success) {
				LoadResult result = WeiboDetailPageView.getListData(this.view).status;
				WeiboDetailPageView.getHandler(this.view).post(new DetailPostRunnable(this, result));
				
				// Hide progress dialog
				WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
			}
			else {
				WeiboDetailPageView.getHandler(this.view).post(new DetailListUpdateRunnable(this));
			}
		}
		catch(Exception e) {
			e.printStackTrace();
			
			// Hide progress dialog
			WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
		}
	}
}
