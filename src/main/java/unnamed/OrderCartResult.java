/*
 * Parses the cart-confirm JSON into totals and one flat row list for the cart screen. For each
 * element of shops it appends a head row and then that shop's item rows, and every row is tagged
 * with the shop's index as groupKey. It also appends one freight row per shop to priceRows. Both
 * lists therefore follow the shops' array order, and priceRows.get(k) belongs to the rows whose
 * groupKey is k.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The answer of /weshop/order/WsOrderCartConfirm: status, cartId, currency, goodsTotal, total,
 * cartInfo (OrderCartInfo), shops [{id, name, total, freight{label, value}, items [{name, num,
 * quantity, price{amount, currency}, taxType, taxText, discountType, discountText}]}].
 */
public final class OrderCartResult implements Serializable {
	public LoadResult status;
	public OrderCartInfo cartInfo;
	public String cartId;
	public String currency;
	public double goodsTotal;
	public double total;
	/** The rows: each shop, then its items. */
	public ArrayList lines=new ArrayList();
	/** Each shop's price row: {shopId, label, value}, in the order of the shops' groupKey. */
	public ArrayList priceRows=new ArrayList();

	public OrderCartResult(String json) throws JSONException{
		JSONObject object=new JSONObject(json);
		status=new LoadResult(object.getJSONObject("status"));
		// A missing cartInfo still gives an OrderCartInfo, built from an empty object, so cartInfo
		// is set whenever the constructor returns.
		cartInfo=new OrderCartInfo(object.optJSONObject("cartInfo")==null?new JSONObject():object.optJSONObject("cartInfo"));
		cartId=object.optString("cartId");
		currency=object.optString("currency");
		goodsTotal=object.optDouble("goodsTotal",0);
		total=object.optDouble("total",0);
		JSONArray shops=object.optJSONArray("shops");
		// A missing shops array leaves lines and priceRows empty. Inside a shop, items and each
		// item's price are required: getJSONArray and getJSONObject throw JSONException when
		// either is absent, and the whole parse fails.
		for(int i=0;shops!=null&&i<shops.length();i++){
			JSONObject shop=shops.getJSONObject(i);
			OrderLine head=new OrderLine();
			head.shopName=shop.optString("name");
			head.shopTotal=shop.optDouble("total",0);
			head.groupKey=i;
			lines.add(head);
			JSONArray items=shop.getJSONArray("items");
			for(int j=0;j<items.length();j++){
				JSONObject item=items.getJSONObject(j);
				OrderLine line=new OrderLine();
				line.name=item.optString("name");
				line.amount=item.optInt("num");
				line.quantity=item.optString("quantity");
				line.price=new Price(item.getJSONObject("price"));
				line.taxType=item.optInt("taxType");
				line.taxText=item.optString("taxText");
				line.discountType=item.optInt("discountType");
				line.discountText=item.optString("discountText");
				line.groupKey=i;
				// Only the last item of each shop gets hasExtra. For example, with three items
				// only j=2 gives true, and a shop with an empty items array has no such row.
				line.hasExtra=j==items.length()-1;
				lines.add(line);
			}
			JSONObject freight=shop.optJSONObject("freight");
			// Each entry is {id, label, value}. Without a freight object, label and value are
			// empty strings.
			priceRows.add(new String[]{shop.optString("id"),freight==null?"":freight.optString("label"),freight==null?"":freight.optString("value")});
		}
	}
}
