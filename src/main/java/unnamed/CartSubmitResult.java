/*
 * Parses the checkout answer. The status must be present, while needPay defaults to false and
 * tradeIds to "" when the answer leaves them out.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer of /weshop/order/WsOrderCartSubmit: status, needPay, tradeIds (the new orders' ids, comma-separated). */
public final class CartSubmitResult {
	public LoadResult status;
	public boolean needPay;
	public String tradeIds;

	public CartSubmitResult(String json) throws JSONException{
		JSONObject object=new JSONObject(json);
		status=new LoadResult(object.getJSONObject("status"));
		needPay=object.optBoolean("needPay");
		// For example, "12,13" for two orders, or "" when the answer has none.
		tradeIds=object.optString("tradeIds");
	}
}
