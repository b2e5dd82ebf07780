/*
 * The confirm button of the content view's download prompt sends an ACTION_VIEW intent for the
 * address through the content view's context. The system picks the app, and if no app can handle
 * the address, startActivity throws ActivityNotFoundException.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Hands a download that the user confirmed to the system, which downloads the address. */
final class ConfirmContentDownloadListener implements DialogInterface.OnClickListener {
	private ContentShowDownloadListener listener;
	private String url;

	ConfirmContentDownloadListener(ContentShowDownloadListener listener,String url){
		this.listener=listener;
		this.url=url;
	}

	@Override
	public final void onClick(DialogInterface dialog,int which){
		listener.contentView.context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
	}
}
