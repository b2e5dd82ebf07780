/*
 * When a list operation completes, reloads the content page's web view.
 */
package unnamed;

import cn.ralrotra.client2605853.view.ContentShowView;

public final class ContentShowReloadCallback implements ListCompleteCallback {

	private ContentShowView contentView;
	
	public ContentShowReloadCallback(ContentShowView view) {
		this.contentView = view;
	}
	
	@Override
	public final void onComplete() {
		contentView.webView.reload();
	}
	
}
