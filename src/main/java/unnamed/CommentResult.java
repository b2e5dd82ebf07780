/*
 * Parses one page of comments. The status is required, a missing "comments" array leaves the list
 * empty, and entries are kept in the server's order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of comments (/content/CommentList.*): status (isLastPage on the last), comments (FeedItem). */
public final class CommentResult implements Serializable {
	public LoadResult status;
	public ArrayList comments=new ArrayList();

	public CommentResult(String text) throws Exception{
		JSONObject json=new JSONObject(text);
		status=new LoadResult(json.getJSONObject("status"));
		JSONArray list=json.optJSONArray("comments");
		for(int i=0;list!=null&&i<list.length();i++)
			comments.add(new FeedItem(list.optJSONObject(i)));
	}
}
