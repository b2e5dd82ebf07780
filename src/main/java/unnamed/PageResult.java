/*
 * Parses one page of messages. status is required and pageCount reads 0 when absent. items keeps
 * the array's order, each element made into a HistoryMessage; an element that isn't an object
 * throws.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the messages with a user (AppUtil.loadMessagePage, sendMessage): status, items
 * (HistoryMessage) and pageCount.
 */
public final class PageResult implements Serializable {
	public LoadResult status;
	public ArrayList items=new ArrayList();
	public int pageCount;

	public PageResult(String json) throws Exception{
		JSONObject object=new JSONObject(json);
		status=new LoadResult(object.getJSONObject("status"));
		pageCount=object.optInt("pageCount");
		JSONArray list=object.optJSONArray("items");
		for(int i=0;list!=null&&i<list.length();i++)
			items.add(new HistoryMessage(list.getJSONObject(i)));
	}
}
