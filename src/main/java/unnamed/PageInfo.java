/*
 * Parses a content-page answer. status is required, the page's texts default to empty strings and
 * pageCount to 0. actions keeps the array's order, so an index in the page's links picks the same
 * ActionItem.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a content item or a commodity page from /content/ContentShow.*: status, title,
 * webUrl (the page's address on the web), pageCount, content (the HTML, or a commodity page's rows
 * as a JSON array) and actions (which the page's links name by index).
 */
public final class PageInfo implements Serializable {
	public LoadResult result;
	/**
	 * Created with empty strings, so the page's texts are never null, even before parsing fills
	 * them.
	 */
	public PageData pageData=new PageData();
	public ArrayList actions=new ArrayList();

	public static final class PageData implements Serializable {
		public String title="";
		public String webUrl="";
		public String content="";
		public int pageCount;
	}

	public PageInfo(String text) throws Exception{
		JSONObject json=new JSONObject(text);
		result=new LoadResult(json.getJSONObject("status"));
		pageData.title=json.optString("title");
		pageData.webUrl=json.optString("webUrl");
		// optString turns a content array into its JSON text, so content is always a string that
		// has to be parsed again to get rows.
		pageData.content=json.optString("content");
		pageData.pageCount=json.optInt("pageCount");
		JSONArray list=json.optJSONArray("actions");
		for(int i=0;list!=null&&i<list.length();i++)
			actions.add(new ActionItem(list.optJSONObject(i)));
	}
}
