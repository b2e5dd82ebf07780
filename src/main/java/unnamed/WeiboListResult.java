/*
 * Parses a later page of forwards or comments. content, its list and pager always exist, so
 * callers can chain field reads safely. Only status is required; without it the constructor
 * throws.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A later page of a post's forwards or comments (/content/WeiboList.*): status, content.list.items
 * (WeiboItem), content.list.next (set while more pages follow) and pager.page (this page's number).
 */
public final class WeiboListResult {
	public LoadResult status;
	public Content content=new Content();
	public Pager pager=new Pager();

	public static final class Content {
		public ItemList list=new ItemList();
	}

	public static final class ItemList {
		public ArrayList items=new ArrayList();
		public String next;
	}

	public static final class Pager {
		public int page;
	}

	public WeiboListResult(String text) throws Exception{
		JSONObject json=new JSONObject(text);
		status=new LoadResult(json.getJSONObject("status"));
		// A missing content or content.list leaves items empty rather than failing.
		JSONObject list=json.optJSONObject("content")==null?null:json.optJSONObject("content").optJSONObject("list");
		JSONArray items=list==null?null:list.optJSONArray("items");
		for(int i=0;items!=null&&i<items.length();i++)
			content.list.items.add(new WeiboItem(items.optJSONObject(i)));
		// next stays null when it is empty or missing, which marks the last page.
		if(list!=null&&!list.optString("next").equals(""))
			content.list.next=list.optString("next");
		if(json.optJSONObject("pager")!=null)
			pager.page=json.optJSONObject("pager").optInt("page");
	}
}
