/*
 * Parses an order-detail answer. status is required, since getJSONObject throws when it is
 * missing. order stays null when the answer has no order key, and total and address fall back to
 * empty strings.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One order in full (AppUtil.loadOrderDetail): status, the order, its total and where it goes. */
public final class OrderDetailResult implements Serializable {
	public LoadResult status;
	public OrderGroup order;
	public String total;
	public String address;

	public OrderDetailResult(String response) throws Exception{
		JSONObject json=new JSONObject(response);
		status=new LoadResult(json.getJSONObject("status"));
		if(json.has("order"))
			order=new OrderGroup(json.getJSONObject("order"));
		total=json.optString("total");
		address=json.optString("address");
	}
}
