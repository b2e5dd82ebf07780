/*
 * Parses a coupon object; discount stays null when the object has no discount entry.
 */
package unnamed;

import org.json.JSONObject;

/** A coupon of an order: its discount, a negative amount. */
public final class Coupon {
	public Price discount;

	public Coupon(JSONObject json){
		if(json.optJSONObject("discount")!=null)
			discount=new Price(json.optJSONObject("discount"));
	}
}
