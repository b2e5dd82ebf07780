/*
 * On each alarm broadcast, starts a CheckNewThread when four checks pass: background notification
 * is on, the AppID extra names this app, the active network is usable, and the current hour is
 * inside the user's allowed window. The receiver stores the latest context and notification
 * manager in fields, then passes itself and the context to the thread.
 */
package cn.ralrotra.client2605853;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppUtil;
import unnamed.CheckNewThread;

public class CheckAlarmReceiver extends BroadcastReceiver {
	public NotificationManager notificationManager;  
    public static int  requestCount=0;
	private Context context;
    @Override
    public void onReceive(Context context, Intent intent) {
    	this.context=context;
    	AppUtil.logDebug("CheckNewService","CheckAlarmReceiver:onReceive");
    	
    	notificationManager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    	
    	SharedPreferences settings=context.getSharedPreferences("cn.ralrotra.client2605853_preferences", Context.MODE_PRIVATE);
    	
    	if(settings.getBoolean("bgnotification", context.getString(R.string.bgnotification).equals("1") ? true : false)){
    		String defaultAppID=null;
    		
    		try{
    			// A missing extras bundle throws here and is caught below, so that broadcast is
    			// ignored; so is one whose AppID is absent or names another app.
    			defaultAppID=intent.getExtras().getString("AppID");
    			if(defaultAppID==null){
	    			AppUtil.logDebug("CheckNewService","CheckAlarmReceiver:Extras:AppID:null");
	    			return;
	    		}
	    		
	    		if(defaultAppID!=null&&!defaultAppID.equals("cn.ralrotra.client2605853")){
	    			AppUtil.logDebug("CheckNewService","CheckAlarmReceiver:Extras:AppID:"+defaultAppID);
	    			return;
	    		}
    		}catch(Exception e){
    			return;
    		}
    		
    		String strStartTime=settings.getString("starttime", "7");
    		String strEndTime=settings.getString("endtime", "20");
    		
    		int starttime=Integer.parseInt(strStartTime);
    		int endtime=Integer.parseInt(strEndTime);
    		AppUtil.logDebug("CheckNewService","starttime:"+starttime+",endtime"+endtime);
    		
    		int hour=Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
    		
    		ConnectivityManager cm=(ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    		TelephonyManager tm=(TelephonyManager)this.context.getSystemService(Context.TELEPHONY_SERVICE);
    		NetworkInfo networkinfo=cm.getActiveNetworkInfo();
    		
    		// The network counts as usable only when background data is allowed and the active
    		// network is connected Wi-Fi, or connected mobile with a nonzero subtype while not
    		// roaming; roaming mobile data, for example, gives false and no check runs.
    		boolean networkOK=networkinfo==null||!cm.getBackgroundDataSetting()
    				?false
    				:(networkinfo.getType()==ConnectivityManager.TYPE_WIFI
    					?networkinfo.isConnected()
    					:(networkinfo.getType()==ConnectivityManager.TYPE_MOBILE
    						&&networkinfo.getSubtype()>0
    						&&!tm.isNetworkRoaming()
    					?networkinfo.isConnected()
    					:false));
    		
    		if(!networkOK){
    			AppUtil.logDebug("CheckNewService","Network not connect");
    		}else if(hour>=starttime&&hour<=endtime){ //presetting time
    			new CheckNewThread(this,context).start();
    		}else{
    			AppUtil.logDebug("CheckNewService","Time error");
    		}
		}
    }
}
