/*
 * Holds a server-described form parsed from JSON, or only a load result when built without JSON.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A form as the server describes it (AppUtil.loadActionContent): its type (0 a form of fields and
 * buttons, others shown as text), title, fields, the actions of its buttons and the load's status.
 */
public final class ActionContent {
	public int type;
	public String title="";
	public ArrayList<FormField> fields=new ArrayList<FormField>();
	public ArrayList actions=new ArrayList();
	public LoadResult result;

	/**
	 * Keeps the defaults, type 0, an empty title and no fields or actions, with the status held in
	 * result.
	 */
	public ActionContent(LoadResult result){
		this.result=result;
	}

	public ActionContent(String json) throws Exception{
		JSONObject root=new JSONObject(json);
		// "status" is required and throws when absent; every other key is optional, giving type 0,
		// an empty title or empty lists.
		result=new LoadResult(root.getJSONObject("status"));
		type=root.optInt("type");
		title=root.optString("title");
		JSONArray list=root.optJSONArray("fields");
		for(int i=0;list!=null&&i<list.length();i++)
			fields.add(new FormField(list.optJSONObject(i)));
		list=root.optJSONArray("actions");
		for(int i=0;list!=null&&i<list.length();i++)
			actions.add(new ActionItem(list.optJSONObject(i)));
	}
}
