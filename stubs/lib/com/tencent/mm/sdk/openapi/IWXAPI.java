package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the old WeChat SDK's API object, which no registry serves in this package: WeChat
 * counts as installed when its app (com.tencent.mm) is on the device; a request is kept in sent,
 * as handed to WeChat, and refused when WeChat is absent.
 */
public class IWXAPI {
	private Context context;
	public final List<SendMessageToWX.Req> sent=new ArrayList<SendMessageToWX.Req>();

	public IWXAPI(Context context){
		this.context=context;
	}

	public boolean isWXAppInstalled(){
		try{
			context.getPackageManager().getPackageInfo("com.tencent.mm",0);
			return true;
		}catch(PackageManager.NameNotFoundException e){
			return false;
		}
	}

	/**
	 * WeChat's SDK refuses a request failing checkArgs; here any request is kept.
	 */
	public boolean sendReq(SendMessageToWX.Req req){
		if(!isWXAppInstalled())
			return false;
		sent.add(req);
		return true;
	}
}
