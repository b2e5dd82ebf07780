/*
 * Parses a post page answer in one pass. Each of item, forwards, comments, forwardAction and
 * commentAction is built only when its JSON object is present, and is otherwise left null, so
 * callers must check every field. Text that is not a JSON object throws from the JSONObject
 * constructor.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A post page, the content of its /content/ContentShow.* answer: item (the post), the first page
 * of its forwards and of its comments, and the actions of its forward and comment buttons (may be
 * null).
 */
public final class WeiboDetail implements Serializable {
	public WeiboItem item;
	public ItemList forwards;
	public ItemList comments;
	public ActionItem forwardAction;
	public ActionItem commentAction;

	/** Rows of a tab (WeiboItem); nextPage is the PageID of the list's later pages, null on the last. */
	public static final class ItemList implements Serializable {
		/**
		 * Raw list of WeiboItem rows; it stays empty when items is missing.
		 */
		public ArrayList items=new ArrayList();
		public String nextPage;

		ItemList(JSONObject json){
			JSONArray list=json.optJSONArray("items");
			for(int i=0;list!=null&&i<list.length();i++)
				items.add(new WeiboItem(list.optJSONObject(i)));
			// An empty or missing nextPage leaves the field null, so null is the only sign that no
			// later page exists.
			if(!json.optString("nextPage").equals(""))
				nextPage=json.optString("nextPage");
		}
	}

	public WeiboDetail(String text) throws Exception{
		JSONObject json=new JSONObject(text);
		if(json.optJSONObject("item")!=null)
			item=new WeiboItem(json.optJSONObject("item"));
		if(json.optJSONObject("forwards")!=null)
			forwards=new ItemList(json.optJSONObject("forwards"));
		if(json.optJSONObject("comments")!=null)
			comments=new ItemList(json.optJSONObject("comments"));
		if(json.optJSONObject("forwardAction")!=null)
			forwardAction=new ActionItem(json.optJSONObject("forwardAction"));
		if(json.optJSONObject("commentAction")!=null)
			commentAction=new ActionItem(json.optJSONObject("commentAction"));
	}
}
