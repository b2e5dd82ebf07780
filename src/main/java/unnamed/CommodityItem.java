/*
 * Parses one commodity row. A missing "action" object becomes an empty one, so action is never
 * null, and missing strings read as "".
 */
package unnamed;

import org.json.JSONObject;

/** A row of a commodity page: its image, its title and the action that a tap opens. */
public final class CommodityItem {
	public String imageUrl;
	public String text;
	public ActionItem action;

	public CommodityItem(JSONObject json){
		imageUrl=json.optString("imageUrl");
		text=json.optString("text");
		action=new ActionItem(json.optJSONObject("action")==null?new JSONObject():json.optJSONObject("action"));
	}
}
