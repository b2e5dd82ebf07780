/*
 * Reads one conversation summary from JSON. Absent numbers become 0 and absent texts become ""
 * through the opt getters.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The last message with another user: id (that user's), title (the user's name), summary,
 * time as the server writes it, iconUrl and unreadCount.
 */
public final class MessageItem implements Serializable {
	/**
	 * This is the other user's id as a long. It is the value written after toUID= when the row
	 * opens its messages.
	 */
	public long id;
	public String title;
	public String summary;
	public String time;
	public String iconUrl;
	public int unreadCount;

	public MessageItem(JSONObject json){
		id=json.optLong("id");
		title=json.optString("title");
		summary=json.optString("summary");
		time=json.optString("time");
		iconUrl=json.optString("iconUrl");
		unreadCount=json.optInt("unreadCount");
	}
}
