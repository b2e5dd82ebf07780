/*
 * Parses a catalog answer in one pass. A missing status makes getJSONObject throw, while a missing
 * items array leaves items empty rather than null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The answer of /action/Catalog.*: its status and the catalog's items (title, value). */
public final class ActionResponse {
	public LoadResult result;
	public ArrayList items=new ArrayList();

	public ActionResponse(String json) throws Exception{
		JSONObject root=new JSONObject(json);
		result=new LoadResult(root.getJSONObject("status"));
		JSONArray list=root.optJSONArray("items");
		for(int i=0;list!=null&&i<list.length();i++)
			items.add(new CatalogItem(list.optJSONObject(i)));
	}
}
