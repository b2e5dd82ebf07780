/*
 * Parses one shop's freight entry and never leaves quote null.
 */
package unnamed;

import org.json.JSONObject;

/** One shop's freight: {"shopId":1,"quote":{..}}. */
public final class FreightEntry {
	public int shopId;
	public FreightQuote quote;

	public FreightEntry(JSONObject json){
		shopId=json.optInt("shopId");
		// A missing quote is parsed from an empty object, which gives state 0, an empty message
		// and no price.
		quote=new FreightQuote(json.optJSONObject("quote")==null?new JSONObject():json.optJSONObject("quote"));
	}
}
