/*
 * The cancel button of the content download prompt: it only dismisses the dialog, so nothing is
 * downloaded.
 */
package unnamed;

import android.content.DialogInterface;

/** Leaves a download unstarted. */
final class CancelContentDownloadListener implements DialogInterface.OnClickListener {
	CancelContentDownloadListener(ContentShowDownloadListener listener){
	}

	@Override
	public final void onClick(DialogInterface dialog,int which){
		dialog.dismiss();
	}
}
