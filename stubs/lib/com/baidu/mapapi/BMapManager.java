package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's manager, which checks the app's key with Baidu's servers. There
 * is no key and no Baidu server here: init keeps the listener, which is never told of an error.
 */
public class BMapManager {
	private MKGeneralListener listener;

	public BMapManager(Context context){
	}

	public boolean init(String key,MKGeneralListener listener){
		this.listener=listener;
		return true;
	}
}
