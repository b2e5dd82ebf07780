package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Logging and the app's own usage statistics (ndstats "2"): the number of sessions and the
 * time spent in the app, kept in the "stats" preferences.
 */
public final class AppUtil {
	private static long sessionStart;

	public static void logDebug(String message){
		logDebug("cn.ralrotra.client2605853",message);
	}

	public static void logDebug(String tag,String message){
		Log.d(tag,String.valueOf(message));
	}

	/**
	 * The address of an image for a view of that size: the server serves its images as they are,
	 * so the address as given.
	 */
	public static String getImageUrl(Context context,String url,int width,int height){
		return url;
	}

	public static void startStatsSession(Context context){
		sessionStart=System.currentTimeMillis();
		SharedPreferences stats=context.getSharedPreferences("stats",Context.MODE_PRIVATE);
		stats.edit().putInt("sessions",stats.getInt("sessions",0)+1).commit();
	}

	public static void stopStatsSession(Context context){
		SharedPreferences stats=context.getSharedPreferences("stats",Context.MODE_PRIVATE);
		stats.edit().putLong("duration",stats.getLong("duration",0)+System.currentTimeMillis()-sessionStart).commit();
	}
}
