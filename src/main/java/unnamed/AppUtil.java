/*
 * Static helpers. Most methods build one GET address on the app's server, or on an action's
 * hostType server, and hand it to HttpClient.request; a result type then parses the returned text
 * in its constructor. submitAction writes a multipart POST itself instead. Every address ends with
 * ApiConfig.getCommonParams, so the login goes with each call. The statistics methods keep
 * counters in the private "stats" preferences, and a session's duration is measured from
 * sessionStart.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import cn.ralrotra.client2605853.R;

/**
 * Loading of lists and image addresses, logging and the app's own usage statistics (ndstats "2"): the number of sessions and the
 * time spent in the app, kept in the "stats" preferences.
 */
public final class AppUtil {
	/**
	 * Shared by the whole process. stopStatsSession adds the time elapsed since this moment, so it
	 * must follow a startStatsSession in the same process.
	 */
	private static long sessionStart;

	public static void logDebug(String message){
		// Every one-argument log goes under one fixed tag.
		logDebug("cn.ralrotra.client2605853",message);
	}

	public static void logDebug(String tag,String message){
		// String.valueOf logs a null message as "null" instead of passing null on to Log.d.
		Log.d(tag,String.valueOf(message));
	}

	/** Notes the first start of the app in the "stats" preferences. */
	public static void initStats(Context context){
		SharedPreferences stats=context.getSharedPreferences("stats",Context.MODE_PRIVATE);
		// contains keeps the first recorded time, so later calls write nothing.
		if(!stats.contains("firstStart"))
			stats.edit().putLong("firstStart",System.currentTimeMillis()).commit();
	}

	public static void startStatsSession(Context context){
		sessionStart=System.currentTimeMillis();
		SharedPreferences stats=context.getSharedPreferences("stats",Context.MODE_PRIVATE);
		// Reads the old count, 0 if there is none, and writes it plus one; commit writes
		// synchronously on the calling thread.
		stats.edit().putInt("sessions",stats.getInt("sessions",0)+1).commit();
	}

	public static void stopStatsSession(Context context){
		SharedPreferences stats=context.getSharedPreferences("stats",Context.MODE_PRIVATE);
		// Example: a stored duration of 60000 and a session started 30000 ms ago become 90000, so
		// milliseconds accumulate across sessions.
		stats.edit().putLong("duration",stats.getLong("duration",0)+System.currentTimeMillis()-sessionStart).commit();
	}

	/** One page of a list from /content/ContentList.*; params are more of the query, as getListParams writes them. */
	public static ListInfo loadList(Context context,String sourceId,String query,int page,int pageSize,String params) throws Exception{
		// Example: sourceId "12", query "", page 2 and pageSize 20 give
		// ".../content/ContentList.aspx?SourceID=12&Query=&Page=2&PageSize=20", then params, then
		// the common params. For that reason params must start with "&".
		return new ListInfo(HttpClient.request(context,ApiConfig.getServerUrl(context,"")+"/content/ContentList."+ApiConfig.pageExtension
				+"?SourceID="+URLEncoder.encode(sourceId)+"&Query="+URLEncoder.encode(query)+"&Page="+page+"&PageSize="+pageSize
				+params+ApiConfig.getCommonParams(context),0,false,false));
	}

	/** One page of the list that an action opens. */
	public static ListInfo loadListInfo(Context context,ActionItem item,String query,int page,int pageSize,boolean fromCache) throws Exception{
		// sourceId and the rest of the query come from the item.
		return loadList(context,item.sourceId,query,page,pageSize,getListParams(item));
	}

	public static String getListParams(ActionItem item){
		// Each pair starts with "&" so the result can follow PageSize directly. The three strings
		// are URL-encoded and must not be null, while actionId and zid go in as decimal text.
		return "&ActionID="+item.actionId+"&ZID="+item.zid+"&ActionParam="+URLEncoder.encode(item.actionParam)+"&ExtraParams="+URLEncoder.encode(item.extraParams)
				+"&ParentID="+URLEncoder.encode(item.parentId);
	}

	public static void logError(String tag,String message,Throwable error){
		// String.valueOf again keeps a null message from reaching Log.e as null.
		Log.e(tag,String.valueOf(message),error);
	}

	/** A form of an action, /action/ActionShow.*?ZID=&ActionID=&SourceID=; extraParams go on the query as they are. */
	public static ActionContent loadActionContent(Context context,int zid,int actionId,String sourceId,String extraParams,ActionItem item,boolean fresh) throws Exception{
		// hostType picks the server, so a form can come from a different host than lists do.
		// extraParams are appended raw, so they must already be encoded and start with "&".
		return new ActionContent(HttpClient.request(context,ApiConfig.getServerUrl(context,item.hostType)+"/action/ActionShow."+ApiConfig.pageExtension
				+"?ZID="+zid+"&ActionID="+actionId+"&SourceID="+URLEncoder.encode(sourceId)+extraParams+ApiConfig.getCommonParams(context),0,false,fresh));
	}

	/**
	 * Sends a form's values and files to the action of its button: a multipart POST to
	 * /action/ActionSubmit.*?ZID=&ActionID=&SourceID=; the answer is its status.
	 */
	public static LoadResult submitAction(Context context,ActionItem item,String sourceId,Map<String,String> values,Map<String,File> files) throws Exception{
		// The boundary must not occur in the body; the current time makes it differ between calls.
		String boundary="----form"+System.currentTimeMillis();
		HttpURLConnection connection=(HttpURLConnection)new URL(ApiConfig.getServerUrl(context,item.hostType)+"/action/ActionSubmit."+ApiConfig.pageExtension
				+"?ZID="+item.zid+"&ActionID="+item.actionId+"&SourceID="+URLEncoder.encode(sourceId)+ApiConfig.getCommonParams(context)).openConnection();
		// setDoOutput makes HttpURLConnection send a body, which turns the request into a POST.
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type","multipart/form-data; boundary="+boundary);
		try{
			OutputStream out=connection.getOutputStream();
			// Each text value is its own part: the boundary line, a Content-Disposition header
			// with the field name, a blank line, the value, then CRLF. Names and values go in
			// unescaped and are encoded as UTF-8.
			for(Map.Entry<String,String> value:values.entrySet())
				out.write(("--"+boundary+"\r\nContent-Disposition: form-data; name=\""+value.getKey()+"\"\r\n\r\n"+value.getValue()+"\r\n").getBytes("UTF-8"));
			// Files follow all text values. Each is an application/octet-stream part that carries
			// the file's own name, and its contents are copied in 8 KB chunks.
			for(Map.Entry<String,File> file:files.entrySet()){
				out.write(("--"+boundary+"\r\nContent-Disposition: form-data; name=\""+file.getKey()+"\"; filename=\""+file.getValue().getName()
						+"\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
				InputStream in=new FileInputStream(file.getValue());
				byte[] buffer=new byte[8192];
				// The copy stops when read returns -1 at the end of the file.
				for(int n;(n=in.read(buffer))>0;)
					out.write(buffer,0,n);
				in.close();
				out.write("\r\n".getBytes("UTF-8"));
			}
			// The closing delimiter ends in two dashes, which marks the end of the last part.
			out.write(("--"+boundary+"--\r\n").getBytes("UTF-8"));
			out.close();
			// Any status other than 200 becomes an IOException that carries the code, so callers
			// see a failed HTTP answer the same way as a network error.
			if(connection.getResponseCode()!=HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP "+connection.getResponseCode());
			InputStream in=connection.getInputStream();
			ByteArrayOutputStream answer=new ByteArrayOutputStream();
			byte[] buffer=new byte[8192];
			for(int n;(n=in.read(buffer))>0;)
				answer.write(buffer,0,n);
			// The answer is decoded as UTF-8 and only its status object is kept; a missing status
			// throws JSONException.
			return new LoadResult(new JSONObject(answer.toString("UTF-8")).getJSONObject("status"));
		}finally{
			// Runs on success and on every exception.
			connection.disconnect();
		}
	}

	/** The address of an image at the given size; a path without a host is on the app's server. */
	public static String getImageUrl(Context context,String url,int width,int height){
		// url must not be null. Example: "/img/a.jpg" at 480 by 800 becomes the server address
		// plus "/img/a.jpg?width=480&height=800", and an address that already has "?" gets
		// "&width=..." instead. Anything starting with "http", https included, is kept as it is.
		if(!url.startsWith("http"))
			url=ApiConfig.getServerUrl(context,"")+url;
		return url+(url.indexOf('?')<0?"?":"&")+"width="+width+"&height="+height;
	}

	/** The user's receiver addresses, /weshop/user/WsReceiverList.*. */
	public static AddressListResult loadReceiverAddresses(Context context) throws Exception{
		// The query begins "?&LoginStr=...", because the common params already start with "&".
		return new AddressListResult(HttpClient.request(context,ApiConfig.getServerUrl(context,"")+"/weshop/user/WsReceiverList."+ApiConfig.pageExtension
				+"?"+ApiConfig.getCommonParams(context),0,false,false));
	}

	/** Saves a changed receiver address (its fields, the default flag), /weshop/user/WsReceiverUpdate.*. */
	public static LoadResult updateReceiver(Context context,ReceiverAddressInfo info) throws Exception{
		// id, province, city, district and isDefault go in as they are, and the other fields are
		// URL-encoded. The answer is wrapped in HttpResult and only its status is returned.
		return new HttpResult(HttpClient.request(context,ApiConfig.getServerUrl(context,"")+"/weshop/user/WsReceiverUpdate."+ApiConfig.pageExtension
				+"?Id="+info.id+"&Province="+info.province+"&City="+info.city+"&District="+info.district+"&postCode="+URLEncoder.encode(info.postCode)
				+"&address="+URLEncoder.encode(info.address)+"&receiverName="+URLEncoder.encode(info.receiverName)+"&mobileNumber="+URLEncoder.encode(info.mobileNumber)
				+"&areaCode="+URLEncoder.encode(info.areaCode)+"&phoneNumber="+URLEncoder.encode(info.phoneNumber)+"&phoneExt="+URLEncoder.encode(info.phoneExt)
				+"&IsDefault="+info.isDefault+ApiConfig.getCommonParams(context),0,false,false)).status;
	}

	/** The areas within the area parentId (1: the provinces), /weshop/user/WsCityList.*. */
	public static CityListInfo loadCityList(Context context,int parentId) throws Exception{
		// parentId goes into the query as decimal text.
		return new CityListInfo(HttpClient.request(context,ApiConfig.getServerUrl(context,"")+"/weshop/user/WsCityList."+ApiConfig.pageExtension
				+"?ParentID="+parentId+ApiConfig.getCommonParams(context),0,false,false));
	}

	/** The map image (/content/MapImage.*) of a place marked at location ("longitude,latitude"), around center at that zoom. */
	public static String buildMapUrl(Context context,String location,String center,int zoom){
		// Unlike the loaders, this only builds an address, without ApiConfig.getCommonParams;
		// nothing is fetched here.
		return ApiConfig.getServerUrl(context,"")+"/content/MapImage."+ApiConfig.pageExtension+"?Location="+URLEncoder.encode(location)
				+"&Center="+URLEncoder.encode(center)+"&Zoom="+zoom;
	}

	/**
	 * A page of a content item or of a commodity page from /content/ContentShow.*: the action
	 * (ZID, ActionID, ActionParam), the address or NavID of a linked item, the page, NoOptimize 1
	 * for the page as its source has it, Refresh "1" to skip the server's cache, the screen's width.
	 */
	public static PageInfo loadContentShow(Context context,int zid,int actionId,String url,String param,int page,int noOptimize,String navId,
			String refresh,int width,ActionItem item,boolean fresh) throws Exception{
		// Always asks the app's server, not item.hostType. param, url and navId are URL-encoded,
		// the int arguments go in as decimal text, and refresh is appended as given.
		return new PageInfo(HttpClient.request(context,ApiConfig.getServerUrl(context,"")+"/content/ContentShow."+ApiConfig.pageExtension
				+"?ZID="+zid+"&ActionID="+actionId+"&ActionParam="+URLEncoder.encode(param)+"&Url="+URLEncoder.encode(url)+"&Page="+page
				+"&NoOptimize="+noOptimize+"&NavID="+URLEncoder.encode(navId)+"&Refresh="+refresh+"&Width="+width+ApiConfig.getCommonParams(context),0,false,fresh));
	}

	/**
	 * Where a link of a page goes: "content:NavID" another content item, "action:N" the page's
	 * action N, "actiongroup:ID" a group of actions; "actionitems:ID" opens that group's list here.
	 * Anything else is an original web address.
	 */
	public static UrlRoute handleUrl(Context context,String url){
		// The prefixes are tested in order. "action:" never matches an "actiongroup:" link,
		// because a "g" follows "action" there, not a colon.
		UrlRoute route=new UrlRoute();
		if(url.startsWith("content:")){
			route.loadInView=true;
			// Example: "content:42" gives navId "42"; substring(8) drops the eight characters of
			// "content:".
			route.navId=url.substring(8);
		}else if(url.startsWith("action:")){
			route.type=ActionType.ACTION;
			// Example: "action:3" gives param "3", the index of one of the page's actions.
			route.param=url.substring(7);
		}else if(url.startsWith("actiongroup:")){
			route.type=ActionType.ACTIONGROUP;
			route.param=url.substring(12);
		}else if(url.startsWith("actionitems:")){
			ActionItem group=new ActionItem();
			// Example: "actionitems:17" builds an action with actionId 17 and actionType 0 and
			// opens it at once through openAction's list default; the route is returned untouched.
			// A non-number after the colon throws NumberFormatException.
			group.actionId=Integer.parseInt(url.substring(12));
			AlertHelper.openAction(context,group,null);
		}else{
			// Anything without a known prefix, http addresses included, is returned to be opened
			// as it is.
			route.isOrgUrl=true;
			route.url=url;
		}
		return route;
	}

	/** A page of the user's last message with each other user, newest first: /weshop/message/WsMessageLastList.*. */
	public static MessageListResult loadLastMessages(Context context,int pageSize,int page) throws Exception{
		// Takes pageSize before page, the reverse of loadList's argument order.
		return new MessageListResult(HttpClient.request(context,ApiConfig.getServerUrl(context,"")+"/weshop/message/WsMessageLastList."+ApiConfig.pageExtension
				+"?Page="+page+"&PageSize="+pageSize+ApiConfig.getCommonParams(context),0,false,false));
	}

	/** A page of the messages with the user that params name ("&toUID=<id>"), newest first: /weshop/message/WsMessageList.*. */
	public static PageResult loadMessagePage(Context context,String params,int pageSize,int page) throws Exception{
		// params are appended raw and must start with "&", as "&toUID=<id>" does.
		return new PageResult(HttpClient.request(context,ApiConfig.getServerUrl(context,"")+"/weshop/message/WsMessageList."+ApiConfig.pageExtension
				+"?Page="+page+"&PageSize="+pageSize+params+ApiConfig.getCommonParams(context),0,false,false));
	}

	/** Sends a message to the user that params name: /weshop/message/WsMessageSend.*; answers it as a page of one. */
	public static PageResult sendMessage(Context context,String params,String content) throws Exception{
		// content is URL-encoded; params are appended raw, as in loadMessagePage.
		return new PageResult(HttpClient.request(context,ApiConfig.getServerUrl(context,"")+"/weshop/message/WsMessageSend."+ApiConfig.pageExtension
				+"?Content="+URLEncoder.encode(content)+params+ApiConfig.getCommonParams(context),0,false,false));
	}

	/** The freight and coupon of buying an item now (/weshop/order/WsOrderSubmitInfo.*), see OrderSubmitResult. */
	public static OrderSubmitResult loadSubmitInfo(Context context,String itemId,String buyCount,String skuId,String shopId) throws Exception{
		// All four arguments are URL-encoded strings, so none may be null.
		return new OrderSubmitResult(HttpClient.request(context,ApiConfig.getServerUrl(context,"")+"/weshop/order/WsOrderSubmitInfo."+ApiConfig.pageExtension
				+"?ItemID="+URLEncoder.encode(itemId)+"&BuyCount="+URLEncoder.encode(buyCount)+"&SkuID="+URLEncoder.encode(skuId)+"&ShopID="+URLEncoder.encode(shopId)
				+ApiConfig.getCommonParams(context),0,false,false));
	}

	/** One page of the user's orders, /weshop/order/WsOrderList.*; params: "FilterType=N". */
	public static ReceiverRequest getOrders(Context context,String params,int pageSize,int page) throws Exception{
		// params follows "?" directly, so it has no leading "&", as in "FilterType=N".
		return new ReceiverRequest(HttpClient.request(context,ApiConfig.getServerUrl(context,"")+"/weshop/order/WsOrderList."+ApiConfig.pageExtension
				+"?"+params+"&PageSize="+pageSize+"&Page="+page+ApiConfig.getCommonParams(context),0,false,false));
	}

	/** One order in full, /weshop/order/WsOrderDetail.*; params: "OrderID=N". */
	public static OrderDetailResult loadOrderDetail(Context context,String params) throws Exception{
		// params follows "?" directly, as in "OrderID=N".
		return new OrderDetailResult(HttpClient.request(context,ApiConfig.getServerUrl(context,"")+"/weshop/order/WsOrderDetail."+ApiConfig.pageExtension
				+"?"+params+ApiConfig.getCommonParams(context),0,false,false));
	}

	/** An alert with an OK button. */
	public static void showAlert(Activity activity,String title,String message,int icon){
		// OK only closes the alert; no listener is attached.
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.ok,null).show();
	}

	/** A progress dialog with this title and message, shown. */
	public static ProgressDialog showProgress(Activity activity,String title,String message,boolean cancelable){
		// indeterminate is true, so the dialog shows a spinner with no progress value; cancelable
		// lets the back key dismiss it.
		return ProgressDialog.show(activity,title,message,true,cancelable);
	}

	/** A later page of a post's forwards or comments, the list that pageId names: /content/WeiboList.*. */
	public static WeiboListResult loadList(Context context,String pageId,int page,boolean fresh) throws Exception{
		// Shares its name with the content-list loadList and is told apart by its four arguments.
		return new WeiboListResult(HttpClient.request(context,ApiConfig.getServerUrl(context,"")+"/content/WeiboList."+ApiConfig.pageExtension
				+"?PageID="+URLEncoder.encode(pageId)+"&Page="+page+ApiConfig.getCommonParams(context),0,false,fresh));
	}

	/** A page of the comments on what params name ("&PostID=<id>"): /content/CommentList.*. */
	public static CommentResult getComments(Context context,String params,int page,int pageSize) throws Exception{
		// Takes page before pageSize, unlike loadMessagePage; params must start with "&".
		return new CommentResult(HttpClient.request(context,ApiConfig.getServerUrl(context,"")+"/content/CommentList."+ApiConfig.pageExtension
				+"?Page="+page+"&PageSize="+pageSize+params+ApiConfig.getCommonParams(context),0,false,false));
	}

	/** Deletes one of the user's comments: /content/CommentDelete.*. */
	public static LoadResult deleteComment(Context context,String commentId) throws Exception{
		// Wrapped in HttpResult as updateReceiver is, and only the status comes back.
		return new HttpResult(HttpClient.request(context,ApiConfig.getServerUrl(context,"")+"/content/CommentDelete."+ApiConfig.pageExtension
				+"?CommentID="+URLEncoder.encode(commentId)+ApiConfig.getCommonParams(context),0,false,false)).status;
	}

	/** Takes the item off the user's favorites: /weshop/item/WsUserFavDel.*?ItemId=&amp;gid=, answered as the add is. */
	public static FavoriteResult removeFavorite(Context context,long itemId,long groupId) throws Exception{
		// Both ids are longs and go into the query as decimal text.
		return new FavoriteResult(HttpClient.request(context,ApiConfig.getServerUrl(context,"")+"/weshop/item/WsUserFavDel."+ApiConfig.pageExtension
				+"?ItemId="+itemId+"&gid="+groupId+ApiConfig.getCommonParams(context),0,false,false));
	}

	/** Removes the user's words from the item feeds: /weshop/item/WsItemFeedDel.*?UserID=; answers the status. */
	public static LoadResult deleteFeeds(Context context,String userId) throws Exception{
		// Reads the status straight out of the answer without a result class; a missing status
		// throws JSONException.
		return new LoadResult(new JSONObject(HttpClient.request(context,ApiConfig.getServerUrl(context,"")+"/weshop/item/WsItemFeedDel."+ApiConfig.pageExtension
				+"?UserID="+URLEncoder.encode(userId)+ApiConfig.getCommonParams(context),0,false,false)).getJSONObject("status"));
	}
}
