/*
 * Parses one freight quote. State and message default to 0 and an empty string, and price stays
 * null when there is no price object.
 */
package unnamed;

import org.json.JSONObject;

/** A freight quote: {"state":1,"message":"..","price":{"amount":"8.00","currency":"¥"}}; state 1 ok, 0 or -1 not delivered. */
public final class FreightQuote {
	public int state;
	public String message;
	public Price price;

	public FreightQuote(JSONObject json){
		state=json.optInt("state");
		message=json.optString("message");
		if(json.optJSONObject("price")!=null)
			price=new Price(json.optJSONObject("price"));
	}
}
