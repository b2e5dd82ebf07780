/*
 * Parses the freight answer into FreightEntry objects, one for each shop.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The answer of /weshop/order/WsOrderCartYunfeiCalculator: status, entries [FreightEntry]. */
public final class FreightResult {
	public LoadResult status;
	public ArrayList entries=new ArrayList();

	public FreightResult(String json) throws JSONException{
		JSONObject object=new JSONObject(json);
		status=new LoadResult(object.getJSONObject("status"));
		JSONArray list=object.optJSONArray("entries");
		// A missing entries array leaves the list empty. An element that is not an object makes
		// getJSONObject throw, which fails the whole parse.
		for(int i=0;list!=null&&i<list.length();i++)
			entries.add(new FreightEntry(list.getJSONObject(i)));
	}
}
