/*
 * Parses the add-to-cart answer. The status is required, while a missing cartCount reads as 0
 * through optInt.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer of /weshop/order/WsShopCartAdd: {"status":{..},"cartCount":3}, the pieces now in the user's cart. */
public final class CartAddResult {
	public LoadResult status;
	public int cartCount;

	public CartAddResult(String json) throws JSONException{
		JSONObject object=new JSONObject(json);
		status=new LoadResult(object.getJSONObject("status"));
		cartCount=object.optInt("cartCount");
	}
}
