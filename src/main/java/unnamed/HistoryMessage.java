/*
 * Parses one message: a missing id reads as 0, missing texts as empty strings, and ServerTime
 * parses time from its string.
 */
package unnamed;

import org.json.JSONObject;

/** A message with a user: id, content, imageUrl and time. */
public final class HistoryMessage extends MessageRef {
	public String content;
	public String imageUrl;
	public ServerTime time;

	public HistoryMessage(JSONObject json){
		id=json.optLong("id");
		content=json.optString("content");
		imageUrl=json.optString("imageUrl");
		time=new ServerTime(json.optString("time"));
	}
}
