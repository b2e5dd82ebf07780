/*
 * Parses a page of last messages. Status is required, pageCount defaults to 0, and a missing items
 * array leaves the list empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the user's last messages (AppUtil.loadLastMessages): status, items (MessageItem) and
 * pageCount.
 */
public final class MessageListResult implements Serializable {
	public LoadResult status;
	public ArrayList items=new ArrayList();
	public int pageCount;

	public MessageListResult(String json) throws Exception{
		JSONObject object=new JSONObject(json);
		status=new LoadResult(object.getJSONObject("status"));
		pageCount=object.optInt("pageCount");
		JSONArray list=object.optJSONArray("items");
		// An element that is not an object makes getJSONObject throw, so the whole page fails
		// instead of skipping it.
		for(int i=0;list!=null&&i<list.length();i++)
			items.add(new MessageItem(list.getJSONObject(i)));
	}
}
