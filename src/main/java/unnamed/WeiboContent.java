/*
 * Parses one text fragment. Missing text becomes empty, and action stays null unless an action
 * object is present.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One piece of a post's text: text, and the action of a link (null for plain text). */
public final class WeiboContent implements Serializable {
	public String text="";
	public ActionItem action;

	public WeiboContent(JSONObject json){
		text=json.optString("text");
		if(json.optJSONObject("action")!=null)
			action=new ActionItem(json.optJSONObject("action"));
	}
}
