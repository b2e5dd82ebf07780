/*
 * Sets the activity's status message to the assisting label followed by the text in double quotes
 * and an ellipsis; for the text abc it shows the label, then "abc"...
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.main;

public final class StatusTextUpdater implements Runnable {
	private String text;
	private main activity;
	
	public StatusTextUpdater(final main mainActivity, final String status) {
		this.activity = mainActivity;
		this.text = status;
	}
	
	@Override
	public final void run() {
        TextView status = (TextView)activity.findViewById(R.id.statusMessageText);
        status.setText(activity.getString(R.string.labelAssisting)+"\""+text+"\"...");					
	}
}
