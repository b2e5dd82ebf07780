package org.apache.cordova;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Stand-in for Cordova's (PhoneGap's) CordovaWebView of the 2.x-3.x releases, whose public field
 * pluginManager no served version has: a WebView with JavaScript on that loads its pages itself
 * and whose plugin manager registers plugins with it.
 */
public class CordovaWebView extends WebView {
	public PluginManager pluginManager;

	public CordovaWebView(Context context){
		super(context);
		WebSettings settings=getSettings();
		settings.setJavaScriptEnabled(true);
		pluginManager=new PluginManager(this);
	}
}
