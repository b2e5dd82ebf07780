/*
 * Finishes the AlarmAlert screen on any button it is attached to; the dialog and button index are
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.AlarmAlert;

public final class AlarmCancelListener implements DialogInterface.OnClickListener {
	private AlarmAlert activity;

	public AlarmCancelListener(AlarmAlert activity){
		this.activity=activity;
	}

	public final void onClick(DialogInterface dialog,int which){
		activity.finish();
	}
}
