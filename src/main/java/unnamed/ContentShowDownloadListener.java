/*
 * When the content page's web view starts a download, it first asks the user in a two-button
 * dialog. The confirm listener receives the URL. Both button listeners get this object so they can
 * reach the content view.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.ContentShowView;

public final class ContentShowDownloadListener implements DownloadListener {

	final ContentShowView contentView;
	
	public ContentShowDownloadListener(ContentShowView view) {
		this.contentView = view;
	}
	
	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(contentView.context)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.attention)
				.setMessage(contentView.context.getString(R.string.pagedownload))
				.setPositiveButton(R.string.z2001,
						new ConfirmContentDownloadListener(this, url))
				.setNegativeButton(R.string.z2002,
						new CancelContentDownloadListener(this)).show();
	}
	
}
