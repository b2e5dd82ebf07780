/*
 * Keeps both parts as the server's strings, and missing ones are empty. format puts the currency
 * before the amount with no space: "¥" and "8.00" give "¥8.00".
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** An amount of money as the server sends it: {"amount":"8.00","currency":"¥"}. */
public final class Price implements Serializable {
	public String amount;
	public String currency;

	public Price(JSONObject json){
		amount=json.optString("amount");
		currency=json.optString("currency");
	}

	public String format(){
		return currency+amount;
	}
}
