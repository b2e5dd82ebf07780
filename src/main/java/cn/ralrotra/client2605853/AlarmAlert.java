/*
 * Shows a dialog for one push message whose fields arrive as intent extras, with a button to view
 * details and one to exit. It also starts or stops an analytics session on resume and pause,
 * chosen by the ndstats string resource.
 */
package cn.ralrotra.client2605853;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AlarmCancelListener;
import unnamed.AlarmOpenListener;
import unnamed.AppUtil;
import unnamed.PushMessage;

public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);

		// The keys read here match those BootReceiver writes into its notification intent, so the
		// two lists must change together.
		Bundle bundle=this.getIntent().getExtras();
		PushMessage msg=new PushMessage();
		msg.scid=bundle.getInt("SCID");
		msg.softId=bundle.getInt("SoftID");
		msg.newLastId=bundle.getLong("NewLastID");
		msg.newContent=bundle.getString("NewContent");
		msg.zhuiType=bundle.getInt("ZhuiType");
		msg.zhuiId=bundle.getInt("ZhuiID");
		AppUtil.logDebug("ZhuiDebug","Alam:PushType:"+0+":PushID0");
		
		AlertDialog alert=new AlertDialog.Builder(AlarmAlert.this)
				.setIcon(R.drawable.notify)
				.setTitle(R.string.alarm_dialog_title)
				.setMessage(msg.newContent)
				.setPositiveButton(R.string.alarm_dialog_viewdetail, new AlarmOpenListener(this, msg))
				.setNegativeButton(R.string.web_exit,  new AlarmCancelListener(this))
				.show();
	}
	
	protected void onResume(){
		super.onResume();
		// ndstats picks the analytics backend: "1" uses the analytics library, "2" the AppUtil
		// stats session, and any other value records nothing; onPause checks the same way, so each
		// session started here is stopped there.
		if(this.getString(R.string.ndstats).equals("1"))
			NdAnalytics.onStartSession(this);
		else if(this.getString(R.string.ndstats).equals("2"))
			AppUtil.startStatsSession(this);
	}
	protected void onPause(){
		super.onPause();
		if(this.getString(R.string.ndstats).equals("1"))
			NdAnalytics.onStopSession(this);
		else if(this.getString(R.string.ndstats).equals("2"))
			AppUtil.stopStatsSession(this);
	};
}
