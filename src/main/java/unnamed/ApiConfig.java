/*
 * Static settings shared by every request builder in AppUtil. pageExtension goes into each page
 * path, and loginString, which is set elsewhere, rides on every request through getCommonParams.
 */
package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.ralrotra.client2605853.R;

/**
 * The server's address and what every request sends with it.
 */
public final class ApiConfig {
	/** The extension of the server's pages, as in "/content/NewCheck.aspx". */
	public static String pageExtension="aspx";
	/** The stored login, sent with every request. */
	public static String loginString="";

	/** The server's address: the given host, or the app's server when it is empty. */
	public static String getServerUrl(Context context,String host){
		// null and "" both mean the app's own server, taken from the server_url string resource.
		return host==null||host.equals("")?context.getString(R.string.server_url):host;
	}

	public static String getCommonParams(Context context){
		// Starts with "&", so callers append it after an existing query. The one-argument
		// URLEncoder.encode uses the platform's default charset.
		return "&LoginStr="+URLEncoder.encode(loginString)+"&AppID="+context.getPackageName();
	}
}
