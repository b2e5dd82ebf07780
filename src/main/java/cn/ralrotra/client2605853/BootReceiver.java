/*
 * Handles two kinds of broadcast. An intent whose action is the push prefix plus the zhui_name_en
 * string becomes a status-bar notification that opens AlarmAlert, but only within the user's
 * allowed hours and when background notification is on. Any other action acts as a start trigger.
 * With background notification on and a stored login string, it starts CheckNewService or
 * TuisongService, chosen by the dataget resource; otherwise it exits the app.
 */
package cn.ralrotra.client2605853;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.ralrotra.push.TuisongService;
import unnamed.ApiConfig;
import unnamed.AppUtil;
import unnamed.PushMessage;

public class BootReceiver extends BroadcastReceiver {
	/**
	 * Created lazily on the first push broadcast and reused by later calls on the same receiver
	 * instance.
	 */
	private NotificationManager notificationManager;  
	
    @Override
    public void onReceive(Context context, Intent intent) {
    	AppUtil.logDebug("TuisongService","in BootReceivce");
    	
    	AppUtil.logDebug("TuisongService","android.cn.zhui.push"+context.getString(R.string.zhui_name_en));
    	AppUtil.logDebug("TuisongService","intent.getAction() = "+intent.getAction());
    	
    	// The action name is built from a string resource, so a push action with a different
    	// suffix falls into the start branch below.
    	if (intent.getAction().equals("android.cn.zhui.push"+context.getString(R.string.zhui_name_en))) {
    		if(notificationManager==null)
    			notificationManager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        	SharedPreferences settings=context.getSharedPreferences("cn.ralrotra.client2605853_preferences", Context.MODE_PRIVATE);
        	
        	// Allowed hours are stored as strings; with the defaults 7 and 20 the window runs from
        	// 07:00 through 20:59, because the hour check is inclusive at both ends.
        	int starttime=Integer.parseInt(settings.getString("starttime","7"));
        	int endtime=Integer.parseInt(settings.getString("endtime","20"));
        	boolean vibrate=settings.getBoolean("vibrate", false);
        	// Current hour of day, 0 to 23, from the device clock in its default time zone.
        	int hour=Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
    		
    		// The default for bgnotification comes from a string resource, so until the user
    		// changes the setting it follows the value built into the app.
    		if(hour>=starttime&&hour<=endtime&&
        			settings.getBoolean("bgnotification", context.getString(R.string.bgnotification).equals("1") ? true : false)){
    			Bundle bundle=intent.getExtras();
	    		if(bundle!=null){
	    			PushMessage msg=new PushMessage();
	    			msg.scid=bundle.getInt("SCID");
	    			msg.softId=bundle.getInt("SoftID");
	    			msg.newLastId=bundle.getLong("NewLastID");
	    			msg.newContent=bundle.getString("NewContent");
	    			msg.zhuiType=bundle.getInt("ZhuiType");
	    			msg.zhuiId=bundle.getInt("ZhuiID");
	    			Notification notification=new Notification(R.drawable.notify,context.getString(R.string.new_message),System.currentTimeMillis());
	    			
					if(vibrate){
						// DEFAULT_ALL adds vibration and lights to the sound used in the other
						// branch.
						notification.defaults=Notification.DEFAULT_ALL;
					}
					else {
						notification.defaults=Notification.DEFAULT_SOUND;   
					}
					notification.flags|=Notification.FLAG_AUTO_CANCEL;
		
					Intent msgIntent=new Intent(context,AlarmAlert.class);
					Bundle pushData=new Bundle();
	    			pushData.putInt("SCID",msg.scid);
	    			pushData.putInt("SoftID",msg.softId);
	    			pushData.putLong("NewLastID",msg.newLastId);
	    			pushData.putString("NewContent",msg.newContent);
	    			pushData.putInt("ZhuiType",msg.zhuiType);
	    			pushData.putInt("ZhuiID",msg.zhuiId);
	    			msgIntent.putExtras(pushData);
					// NEW_TASK is needed because a receiver has no activity task of its own to
					// start into.
					msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// The request code is the notification's id, so each message's notification
					// keeps a PendingIntent of its own with its own extras.
					PendingIntent pendingIntent=PendingIntent.getActivity(context,(int)msg.newLastId, msgIntent, PendingIntent.FLAG_UPDATE_CURRENT);		
	      
	    			notification.setLatestEventInfo(context,context.getString(R.string.new_article_name),msg.newContent,pendingIntent);
	    			// With newLastId as the notification id, a repeat of the same message replaces
	    			// its notification while different ids stack; the long is cast to int, so ids
	    			// that differ only above 32 bits share one notification.
	    			notificationManager.notify((int)msg.newLastId, notification);
	    		}
    		}
    	}else{
    		AppUtil.logDebug("CheckNewService","program start");
			SharedPreferences settings=context.getSharedPreferences("cn.ralrotra.client2605853_preferences", Context.MODE_PRIVATE);
			SharedPreferences loginPrefers=context.getSharedPreferences("login", Context.MODE_PRIVATE);
			
			if(settings.getBoolean("bgnotification", context.getString(R.string.bgnotification).equals("1") ? true : false)){
				String loginStr=loginPrefers.getString("loginstr", "");
				if(!"".equals(loginStr)){
					AppUtil.logDebug("CheckNewService","user has login");
					// Copies the saved login into the static ApiConfig.loginString before any
					// service is started.
					ApiConfig.loginString=loginStr;
					// Each service starts only if main.isServiceRunning does not find it running
					// under its class name; the dataget value "http" or "socket" picks which one.
					if(context.getString(R.string.dataget).equals("http")
							&&!main.isServiceRunning(context,"cn.ralrotra.client2605853.CheckNewService")){
						context.startService(new Intent(context,CheckNewService.class));
					}
					if(context.getString(R.string.dataget).equals("socket")
							&&!main.isServiceRunning(context,"cn.ralrotra.push.TuisongService")){
						context.startService(new Intent(context,TuisongService.class));
					}
				}else{
					AppUtil.logDebug("CheckNewService","user has no login");
					MyApplication.instance.exitApp();
				}
			}else{
				AppUtil.logDebug("CheckNewService","bgnotification is false");
				MyApplication.instance.exitApp();
			}
    	}
   }
}
