/*
 * Parses a pay answer. status is required or JSONException is thrown. A missing payId or tradeId
 * becomes an empty string, which callers must tell apart from a real id.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of /weshop/order/WsOrderPay and /pay/PayGet: status, payId (the order that the payment
 * service is handed: Alipay's order string or UnionPay's TN) and tradeId (the payment it names).
 */
public final class PayResponse {
	public LoadResult response;
	public String payId;
	public String tradeId;

	public PayResponse(String json) throws JSONException{
		JSONObject object=new JSONObject(json);
		response=new LoadResult(object.getJSONObject("status"));
		payId=object.optString("payId");
		tradeId=object.optString("tradeId");
	}
}
