/*
 * Copies one product object of an order into fields. Missing ids read as 0 and missing texts as
 * empty strings; price stays the server's text and is never turned into a number.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One product of an order: the item bought, its order, title, image and price. */
public final class OrderItem implements Serializable {
	public int itemId;
	public int orderId;
	public String title;
	public String imageUrl;
	public String price;

	public OrderItem(JSONObject json){
		itemId=json.optInt("itemId");
		orderId=json.optInt("orderId");
		title=json.optString("title");
		imageUrl=json.optString("imageUrl");
		price=json.optString("price");
	}
}
