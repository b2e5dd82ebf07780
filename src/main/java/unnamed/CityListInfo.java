/*
 * Parses one level of the area list. The status is required, and a missing "cities" array leaves
 * the list empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The areas within one area: status, cities (CityItem); hasChildren when there are any. */
public final class CityListInfo implements Serializable {
	public LoadResult status;
	public boolean hasChildren;
	public ArrayList cities=new ArrayList();

	public CityListInfo(String response) throws Exception{
		JSONObject json=new JSONObject(response);
		status=new LoadResult(json.getJSONObject("status"));
		JSONArray list=json.optJSONArray("cities");
		for(int i=0;list!=null&&i<list.length();i++)
			cities.add(new CityItem(list.getJSONObject(i)));
		// hasChildren is derived rather than read: an answer with no cities gives false, and one
		// with three gives true.
		hasChildren=cities.size()>0;
	}
}
