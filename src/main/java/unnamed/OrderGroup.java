/*
 * Builds one order from its JSON object: missing numbers read as 0 and missing texts as empty
 * strings. products and actions keep their arrays' order, and a missing array leaves its list
 * empty. Each array element is fetched with optJSONObject before it is wrapped, so actions.get(0)
 * and actions.get(1) are the server's first two actions.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order of the user: its products, status text, time, seller and the actions that its row
 * offers (the first two show as buttons).
 */
public final class OrderGroup implements Serializable {
	public int id;
	public String title;
	public String statusText;
	public DateTime time;
	public int sellerUid;
	public ArrayList products=new ArrayList();
	public ArrayList actions=new ArrayList();

	public OrderGroup(JSONObject json){
		id=json.optInt("id");
		title=json.optString("title");
		statusText=json.optString("statusText");
		time=new DateTime(json.optString("time"));
		sellerUid=json.optInt("sellerUid");
		JSONArray list=json.optJSONArray("products");
		for(int i=0;list!=null&&i<list.length();i++)
			products.add(new OrderItem(list.optJSONObject(i)));
		list=json.optJSONArray("actions");
		for(int i=0;list!=null&&i<list.length();i++)
			actions.add(new ActionItem(list.optJSONObject(i)));
	}
}
