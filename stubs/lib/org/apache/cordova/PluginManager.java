package org.apache.cordova;

/**
 * Stand-in for Cordova's (PhoneGap's) PluginManager: addService makes an instance of the plugin's
 * class and registers it with the web view under the service's name, where the page's scripts
 * reach it.
 */
public class PluginManager {
	private final CordovaWebView webView;

	public PluginManager(CordovaWebView webView){
		this.webView=webView;
	}

	public void addService(String service,String className){
		try{
			// Cordova itself reaches plugins through its exec bridge, not addJavascriptInterface.
			webView.addJavascriptInterface(Class.forName(className).getConstructor().newInstance(),service);
		}catch(Exception e){
			throw new IllegalArgumentException("No plugin class "+className,e);
		}
	}
}
