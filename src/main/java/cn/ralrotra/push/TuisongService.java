/*
 * Runs a background loop that keeps a push connection open for as long as the service exists. Each
 * pass connects, writes the device token line, turns each JSON line read into a broadcast until
 * the stream ends or fails, then waits RETRY_MILLIS before connecting again. running and socket
 * are volatile so onDestroy, on another thread, can stop the loop and close the current socket.
 */
package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.main;
import unnamed.AppUtil;

/**
 * Socket push: holds a connection to the push server (R.string.push_server, host:port), names
 * this device by the token bound at /apns/Bind (TSID) in one line, then reads one JSON message a
 * line, {"SCID":1,"SoftID":2,"NewLastID":3,"NewContent":"..","ZhuiType":4,"ZhuiID":5}, and sends
 * each as the app's push broadcast. A lost connection is opened again after RETRY_MILLIS.
 */
public class TuisongService extends Service {
	private static final long RETRY_MILLIS=30000;
	private volatile boolean running;
	private volatile Socket socket;

	/**
	 * Returns null, so the service can only be started, never bound.
	 */
	public IBinder onBind(Intent intent){
		return null;
	}

	public void onCreate(){
		super.onCreate();
		running=true;
		new Thread(new Runnable(){
			public void run(){
				while(running){
					receive();
					try{
						Thread.sleep(RETRY_MILLIS);
					}catch(InterruptedException e){
						// An interrupt ends the loop thread for good.
						return;
					}
				}
			}
		}).start();
	}

	private void receive(){
		// The value must be "host:port"; with no colon or a non-numeric port, the exception is
		// raised inside the try below, only logged, and the loop retries later.
		String[] address=getString(R.string.push_server).split(":");
		try{
			socket=new Socket(address[0],Integer.parseInt(address[1]));
			Writer out=new OutputStreamWriter(socket.getOutputStream(),"UTF-8");
			out.write(main.getPrefs().getString("TSID")+"\n");
			out.flush();
			BufferedReader in=new BufferedReader(new InputStreamReader(socket.getInputStream(),"UTF-8"));
			// running is checked before each read, so no new line is broadcast after onDestroy.
			for(String line;running&&(line=in.readLine())!=null;){
				// Keys missing from a line read as 0 or an empty string through the opt getters; a
				// line that is not JSON ends this connection.
				JSONObject message=new JSONObject(line);
				Intent intent=new Intent("android.cn.zhui.push"+getString(R.string.zhui_name_en));
				intent.putExtra("SCID",message.optInt("SCID"));
				intent.putExtra("SoftID",message.optInt("SoftID"));
				intent.putExtra("NewLastID",message.optLong("NewLastID"));
				intent.putExtra("NewContent",message.optString("NewContent"));
				intent.putExtra("ZhuiType",message.optInt("ZhuiType"));
				intent.putExtra("ZhuiID",message.optInt("ZhuiID"));
				sendBroadcast(intent);
			}
			socket.close();
		}catch(Exception e){
			AppUtil.logDebug("TuisongService","connection lost: "+e.getMessage());
		}
	}

	public void onDestroy(){
		running=false;
		try{
			// Closing the socket makes a blocked readLine in receive throw, so the loop thread
			// leaves its read promptly and then exits once running is false.
			if(socket!=null)
				socket.close();
		}catch(Exception e){
		}
		super.onDestroy();
	}
}
