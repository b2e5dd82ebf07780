/*
 * Thin wrapper over one SharedPreferences object. Reads default to false or an empty string unless
 * a default is passed. Each put opens its own editor and commits synchronously, so the value is
 * written before the call returns.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Reads and writes single preference values, each write committed at once.
 */
public final class WebViewClientImpl {
	private SharedPreferences preferences;

	public WebViewClientImpl(SharedPreferences preferences){
		this.preferences=preferences;
	}

	public boolean getBoolean(String key){
		return preferences.getBoolean(key,false);
	}

	public String getString(String key){
		return preferences.getString(key,"");
	}

	public String getString(String key,String defaultValue){
		return preferences.getString(key,defaultValue);
	}

	public void putString(String key,String value){
		preferences.edit().putString(key,value).commit();
	}

	public void putBoolean(String key,boolean value){
		preferences.edit().putBoolean(key,value).commit();
	}
}
