/*
 * If background notification is enabled when the service is created, it schedules a repeating
 * wakeup alarm that broadcasts to CheckAlarmReceiver with this app's AppID. It cancels that alarm
 * when destroyed. Binding returns a CheckNewBinder that wraps the service.
 */
package cn.ralrotra.client2605853;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.AppUtil;
import unnamed.CheckNewBinder;

public class CheckNewService extends Service{
	/**
	 * Default repeat period in milliseconds, six hours; because it is static, a value read from
	 * settings in onCreate carries over to later instances.
	 */
	private static long interval=21600000;
	private AlarmManager alarmManager = null;
	private PendingIntent alarmIntent=null;
	private final IBinder binder=new CheckNewBinder(this);
	
	 public IBinder onBind(Intent intent){
		 AppUtil.logDebug("CheckNewService","service onBind");
		 return binder;
	 }
	
	 public void onCreate() {
		 AppUtil.logDebug("CheckNewService","service create");
		 
		 SharedPreferences appSettings=this.getSharedPreferences("cn.ralrotra.client2605853_preferences", MODE_PRIVATE);
		 
		 if(appSettings.getBoolean("bgnotification", this.getString(R.string.bgnotification).equals("1") ? true : false)){
			 AppUtil.logDebug("CheckNewService","startING");
		     // The interval setting is stored as a string; a non-numeric value makes parseLong
		     // throw here.
		     interval=Long.parseLong(appSettings.getString("interval",String.valueOf(interval))); //refresh interval
		     AppUtil.logDebug("CheckNewService","interval:"+interval);
			 
			 Intent i = new Intent(this,CheckAlarmReceiver.class);
			 i.putExtra("AppID", "cn.ralrotra.client2605853");
		     alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
		     // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a recreated
		     // service replaces the existing alarm instead of adding a second.
		     alarmIntent=PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);		//pending send   
		     alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
		    		 SystemClock.elapsedRealtime(), interval, alarmIntent);
		 }else{
			 AppUtil.logDebug("CheckNewService","service:bgnotification false");
		 }
	 }
	 
	public void onDestroy(){
		AppUtil.logDebug("CheckNewService","onDestroy");
		if(alarmManager!=null&&alarmIntent!=null){
			alarmManager.cancel(alarmIntent);
		} 
	    super.onDestroy();
	}
}
