/*
 * Keeps the alert screen and its pushed message from construction, and reads the message only when
 * the button is clicked.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2605853.AlarmAlert;
import cn.ralrotra.client2605853.main;

/**
 * "View detail": opens the app on the pushed item, its type and id handed to main.
 */
public final class AlarmOpenListener implements DialogInterface.OnClickListener {
	private AlarmAlert activity;
	private PushMessage msg;

	public AlarmOpenListener(AlarmAlert activity,PushMessage msg){
		this.activity=activity;
		this.msg=msg;
	}

	public final void onClick(DialogInterface dialog,int which){
		// The extra names ZhuiType and ZhuiID are what main is handed; the values come straight
		// from the message.
		Intent intent=new Intent(activity,main.class);
		intent.putExtra("ZhuiType",msg.zhuiType);
		intent.putExtra("ZhuiID",msg.zhuiId);
		activity.startActivity(intent);
		// The alert is finished after main is started, so it does not stay on the back stack under
		// the app.
		activity.finish();
	}
}
