/*
 * The cancel button of the web view's download prompt: it only dismisses the dialog, so no
 * download starts.
 */
package unnamed;

import android.content.DialogInterface;

/** Leaves a download unstarted. */
final class CancelWebDownloadListener implements DialogInterface.OnClickListener {
	CancelWebDownloadListener(WebViewDownloadListener listener){
	}

	@Override
	public final void onClick(DialogInterface dialog,int which){
		dialog.dismiss();
	}
}
