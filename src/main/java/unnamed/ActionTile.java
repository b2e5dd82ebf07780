/*
 * Parses a form-opening answer. A missing status throws from getJSONObject, a missing key becomes
 * "", and a missing actions array leaves actions empty. Being Serializable, the tile can be put
 * into an intent or bundle as a whole.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A server's answer that opens a form: its status, the form's key and its actions.
 */
public final class ActionTile implements Serializable {
	public LoadResult status;
	public String key;
	public ArrayList actions=new ArrayList();

	public ActionTile(String json) throws Exception{
		JSONObject root=new JSONObject(json);
		status=new LoadResult(root.getJSONObject("status"));
		key=root.optString("key");
		JSONArray list=root.optJSONArray("actions");
		for(int i=0;list!=null&&i<list.length();i++)
			actions.add(new ActionItem(list.optJSONObject(i)));
	}
}
