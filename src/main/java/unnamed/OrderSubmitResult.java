/*
 * Parses the submit-info answer. status must be present or JSONException is thrown; missing
 * numbers read as 0 and missing texts as empty strings.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of /weshop/order/WsOrderSubmitInfo: status, title, count, currency, goodsTotal,
 * freight (FreightQuote), coupon {"discount":{"amount":"-5.00"}} when one applies.
 */
public final class OrderSubmitResult {
	public LoadResult status;
	public String title;
	public int count;
	public String currency;
	public double goodsTotal;
	public FreightQuote freight;
	public Coupon coupon;

	public OrderSubmitResult(String json) throws JSONException{
		JSONObject object=new JSONObject(json);
		status=new LoadResult(object.getJSONObject("status"));
		title=object.optString("title");
		count=object.optInt("count");
		currency=object.optString("currency");
		goodsTotal=object.optDouble("goodsTotal",0);
		// A missing freight still yields a FreightQuote built from an empty object, so freight is
		// never null after parsing.
		freight=new FreightQuote(object.optJSONObject("freight")==null?new JSONObject():object.optJSONObject("freight"));
		// coupon stays null when no coupon object came, so it must be checked before use.
		if(object.optJSONObject("coupon")!=null)
			coupon=new Coupon(object.optJSONObject("coupon"));
	}
}
