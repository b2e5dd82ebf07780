/*
 * Parses a post recursively: retweet is built by this same constructor, so nesting follows the
 * JSON to any depth. user and contents always exist with empty defaults, while picture and retweet
 * stay null when absent. The no-argument constructor leaves every default in place, and
 * TitleItem's constructor calls it implicitly.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A post, a forward or a comment: user (avatarUrl, name, action that a tap on them opens),
 * contents (WeiboContent), picture (url), retweet (the post it forwards), postInfo, commentCount,
 * forwardCount. An empty title marks a row of a list; a TitleItem is its "more" row.
 */
public class WeiboItem implements Serializable {
	public User user=new User();
	public ArrayList contents=new ArrayList();
	public Picture picture;
	public WeiboItem retweet;
	public String postInfo="";
	public int commentCount;
	public int forwardCount;
	/**
	 * The JSON constructor never sets it, so parsed rows keep it empty.
	 */
	public String title="";

	public static final class User implements Serializable {
		public String avatarUrl="";
		public String name="";
		public ActionItem action;
	}

	public static final class Picture implements Serializable {
		public String url="";
	}

	WeiboItem(){
	}

	public WeiboItem(JSONObject json){
		JSONObject user=json.optJSONObject("user");
		if(user!=null){
			this.user.avatarUrl=user.optString("avatarUrl");
			this.user.name=user.optString("name");
			// The user's action stays null when the user object has none.
			if(user.optJSONObject("action")!=null)
				this.user.action=new ActionItem(user.optJSONObject("action"));
		}
		JSONArray list=json.optJSONArray("contents");
		for(int i=0;list!=null&&i<list.length();i++)
			contents.add(new WeiboContent(list.optJSONObject(i)));
		if(json.optJSONObject("picture")!=null){
			picture=new Picture();
			picture.url=json.optJSONObject("picture").optString("url");
		}
		if(json.optJSONObject("retweet")!=null)
			retweet=new WeiboItem(json.optJSONObject("retweet"));
		// Missing postInfo reads as an empty string, and missing counts read as 0.
		postInfo=json.optString("postInfo");
		commentCount=json.optInt("commentCount");
		forwardCount=json.optInt("forwardCount");
	}
}
