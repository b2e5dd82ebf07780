/*
 * Parses one page of orders. status is required and pageCount reads 0 when missing. Each element
 * of orders becomes an OrderGroup in array order, and a missing orders array leaves items empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** One page of the user's orders (AppUtil.getOrders): status, the orders and the number of pages. */
public final class ReceiverRequest {
	public LoadResult status;
	public ArrayList items=new ArrayList();
	public int pageCount;

	public ReceiverRequest(String response) throws Exception{
		JSONObject json=new JSONObject(response);
		status=new LoadResult(json.getJSONObject("status"));
		pageCount=json.optInt("pageCount");
		JSONArray list=json.optJSONArray("orders");
		for(int i=0;list!=null&&i<list.length();i++)
			items.add(new OrderGroup(list.getJSONObject(i)));
	}
}
