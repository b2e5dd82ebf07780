package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item of a module page: its title and image and the actions it opens.
 */
public final class ActionGroup implements Serializable {
	public String title="";
	public String imageUrl="";
	public ArrayList actions=new ArrayList();

	public ActionGroup(JSONObject json){
		title=json.optString("title");
		imageUrl=json.optString("imageUrl");
		JSONArray list=json.optJSONArray("actions");
		for(int i=0;list!=null&&i<list.length();i++)
			actions.add(new ActionItem(list.optJSONObject(i)));
	}
}
