/*
 * Reads a feed or comment row from JSON. Every missing field gets a default: empty strings, a
 * badge of 0 and a showTime of false.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A comment, or a row of an item's feed: {"id":"3","userId":"1","title":"<name>","avatarUrl":"","badge":0,
 * "subtitle":"","content":"","time":"","showTime":true,"images":[ImageRef...]}; showTime: the user may remove it.
 */
public final class FeedItem implements Serializable {
	public String id;
	public String userId;
	public String title;
	public String avatarUrl;
	public int badge;
	public String subtitle;
	public String content;
	public String time;
	public boolean showTime;
	/**
	 * A raw list of ImageRef that starts empty, so a row with no images array still has a usable
	 * list.
	 */
	public ArrayList images=new ArrayList();

	public FeedItem(JSONObject json){
		id=json.optString("id");
		userId=json.optString("userId");
		title=json.optString("title");
		avatarUrl=json.optString("avatarUrl");
		badge=json.optInt("badge");
		subtitle=json.optString("subtitle");
		content=json.optString("content");
		time=json.optString("time");
		showTime=json.optBoolean("showTime");
		JSONArray list=json.optJSONArray("images");
		// The null check in the loop condition skips the loop when images is absent or is not an
		// array.
		for(int i=0;list!=null&&i<list.length();i++)
			images.add(new ImageRef(list.optJSONObject(i)));
	}
}
