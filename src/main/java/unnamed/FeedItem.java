package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A comment: id, userId and title (the author's name), avatarUrl, content, showTime. */
public final class FeedItem implements Serializable {
	public String id="";
	public String userId="";
	public String title="";
	public String avatarUrl="";
	public String content="";
	public String showTime="";

	public FeedItem(JSONObject json){
		id=json.optString("id");
		userId=json.optString("userId");
		title=json.optString("title");
		avatarUrl=json.optString("avatarUrl");
		content=json.optString("content");
		showTime=json.optString("showTime");
	}
}
