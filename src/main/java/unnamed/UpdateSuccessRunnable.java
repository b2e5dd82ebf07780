/*
 * Shows a dialog with a prebuilt message about the new version. The download button hands apkUrl
 * to an ACTION_VIEW intent, so whichever app handles that address fetches the file. Cancel has no
 * listener and only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2605853.R;

/** Shows the newest version; its download button opens the apk's address. */
final class UpdateSuccessRunnable implements Runnable {
	private final UpdateCheckTask task;
	private final String message;
	private final String apkUrl;

	UpdateSuccessRunnable(UpdateCheckTask task,String message,String apkUrl){
		this.task=task;
		this.message=message;
		this.apkUrl=apkUrl;
	}

	public void run(){
		new AlertDialog.Builder(task.listener.adapter.activity).setTitle(R.string.menu_update).setMessage(message)
				.setPositiveButton(R.string.menu_download,new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog,int which){
						// The address is parsed as given, and the activity is reached through the
						// task's listener and adapter.
						task.listener.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(apkUrl)));
					}
				}).setNegativeButton(R.string.cancel,null).show();
	}
}
