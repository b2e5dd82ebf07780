package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.net.URLEncoder;

/**
 * Loading of lists and image addresses, logging and the app's own usage statistics (ndstats "2"): the number of sessions and the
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

	/** Marks when the statistics began, once. */
	public static void initStats(Context context){
		SharedPreferences stats=context.getSharedPreferences("stats",Context.MODE_PRIVATE);
		if(!stats.contains("since"))
			stats.edit().putLong("since",System.currentTimeMillis()).commit();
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

	/** One page of a list from /content/ContentList.*; params are more of the query, as getListParams writes them. */
	public static ListInfo loadList(Context context,String sourceId,String query,int page,int pageSize,String params) throws Exception{
		return new ListInfo(HttpClient.request(context,ApiConfig.getServerUrl(context,"")+"/content/ContentList."+ApiConfig.pageExtension
				+"?SourceID="+URLEncoder.encode(sourceId)+"&Query="+URLEncoder.encode(query)+"&Page="+page+"&PageSize="+pageSize
				+params+ApiConfig.getCommonParams(context),0,false,false));
	}

	/** One page of the list that an action opens. */
	public static ListInfo loadListInfo(Context context,ActionItem item,String query,int page,int pageSize,boolean fromCache) throws Exception{
		return loadList(context,item.sourceId,query,page,pageSize,getListParams(item));
	}

	public static String getListParams(ActionItem item){
		return "&ActionID="+item.actionId+"&ZID="+item.zid+"&ActionParam="+URLEncoder.encode(item.actionParam)+"&ExtraParams="+URLEncoder.encode(item.extraParams)
				+"&ParentID="+URLEncoder.encode(item.parentId);
	}

	/** The address of an image at the given size; a path without a host is on the app's server. */
	public static String getImageUrl(Context context,String url,int width,int height){
		if(!url.startsWith("http"))
			url=ApiConfig.getServerUrl(context,"")+url;
		return url+(url.indexOf('?')<0?"?":"&")+"width="+width+"&height="+height;
	}
}
