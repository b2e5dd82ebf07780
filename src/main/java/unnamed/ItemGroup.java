/*
 * Builds a group from JSON, turning each entry of "items" into an ActionItem. The no-argument
 * constructor gives an empty group with "" texts.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Actions that open together, as one group: {"title":..,"iconUrl":..,"comment":..,
 * "items":[actions]}.
 */
public final class ItemGroup implements Serializable {
	public String title="";
	public String iconUrl="";
	public String comment="";
	public ArrayList items=new ArrayList();

	public ItemGroup(){
	}

	public ItemGroup(JSONObject json){
		title=json.optString("title");
		iconUrl=json.optString("iconUrl");
		comment=json.optString("comment");
		JSONArray actions=json.optJSONArray("items");
		// A missing items array leaves the list empty. optJSONObject yields null for an entry that
		// is not an object, and that null goes to ActionItem as it is.
		for(int i=0;actions!=null&&i<actions.length();i++)
			items.add(new ActionItem(actions.optJSONObject(i)));
	}
}
