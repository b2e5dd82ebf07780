package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Baidu location SDK's LocationClient, which reads GPS, cell and Wi-Fi and asks
 * Baidu's servers. There is no device here: the position is the last fix handed to
 * {@link #handFix}. A started client receives each fix handed to it, and requestLocation delivers
 * the last one again; listeners are told on the main thread.
 */
public class LocationClient {
	private static final List<LocationClient> started=new CopyOnWriteArrayList<LocationClient>();
	private static BDLocation lastFix;
	private final Handler handler=new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners=new ArrayList<BDLocationListener>();
	private LocationClientOption option=new LocationClientOption();

	public LocationClient(Context context){
	}

	/** The device moves: its position is now this fix. */
	public static void handFix(BDLocation fix){
		lastFix=fix;
		for(LocationClient client:started)
			client.deliver(fix);
	}

	public void registerLocationListener(BDLocationListener listener){
		listeners.add(listener);
	}

	/**
	 * The option is stored but never read here, so GPS and coordinate type change no fix, whereas
	 * Baidu's client applies them to what it locates.
	 */
	public void setLocOption(LocationClientOption option){
		this.option=option;
	}

	public void start(){
		if(!started.contains(this))
			started.add(this);
	}

	public void stop(){
		started.remove(this);
	}

	public boolean isStarted(){
		return started.contains(this);
	}

	/** 0 when a request is under way; 1 when the client is not started. */
	public int requestLocation(){
		if(!isStarted())
			return 1;
		if(lastFix!=null)
			deliver(lastFix);
		return 0;
	}

	private void deliver(final BDLocation fix){
		handler.post(new Runnable(){
			public void run(){
				if(isStarted()){
					for(BDLocationListener listener:listeners)
						listener.onReceiveLocation(fix);
				}
			}
		});
	}
}
