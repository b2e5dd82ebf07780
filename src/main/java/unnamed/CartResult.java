/*
 * Parses the cart summary. A missing "status" throws JSONException, and a missing count becomes 0.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of /weshop/order/WsShopCartListSimple: {"status":{..},"count":3}, the number of
 * items in the user's cart.
 */
public final class CartResult {
	public LoadResult status;
	public int count;

	public CartResult(String json) throws JSONException{
		JSONObject object=new JSONObject(json);
		status=new LoadResult(object.getJSONObject("status"));
		count=object.optInt("count");
	}
}
