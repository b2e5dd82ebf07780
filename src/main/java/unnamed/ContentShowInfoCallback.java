/*
 * On a list reset, asks the activity to redraw its page from the content info the view loaded
 * last.
 */
package unnamed;

import cn.ralrotra.client2605853.view.ContentShowView;

public final class ContentShowInfoCallback implements ListResetCallback {

	private ContentShowView contentView;
	
	public ContentShowInfoCallback(ContentShowView view) {
		this.contentView = view;
	}
	
	@Override
	public final void onReset() {
		contentView.context.updatePage(contentView.contentshowInfo);
	}
	
}
