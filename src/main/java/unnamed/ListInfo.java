/*
 * Parses one list page's JSON text. Status is required, title and header default to "" and
 * pageCount to 0.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a list (/content/ContentList.*): its status, title and header, the number of pages,
 * its content items, its groups (altItems) and the categories or tabs that switch to another list.
 */
public final class ListInfo implements Serializable {
	public LoadResult status;
	public String title;
	public String header;
	public int pageCount;
	public ArrayList contentItems=new ArrayList();
	public ArrayList altItems=new ArrayList();
	public ArrayList categories=new ArrayList();

	public ListInfo(String text) throws Exception{
		JSONObject json=new JSONObject(text);
		status=new LoadResult(json.getJSONObject("status"));
		title=json.optString("title");
		header=json.optString("header");
		pageCount=json.optInt("pageCount");
		JSONArray list=json.optJSONArray("contentItems");
		// Each of the three arrays may be absent, which leaves its list empty. An element that is
		// not an object makes getJSONObject throw, which fails the whole page.
		for(int i=0;list!=null&&i<list.length();i++)
			contentItems.add(new ContentItem(list.getJSONObject(i)));
		list=json.optJSONArray("altItems");
		for(int i=0;list!=null&&i<list.length();i++)
			altItems.add(new ContentItem(list.getJSONObject(i)));
		// Categories become ActionItems rather than ContentItems, because each one switches to
		// another list.
		list=json.optJSONArray("categories");
		for(int i=0;list!=null&&i<list.length();i++)
			categories.add(new ActionItem(list.getJSONObject(i)));
	}
}
