/*
 * Parses the favorite add or remove answer. A missing status throws JSONException, and favorite
 * stays null when the answer has none.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer of /weshop/item/WsUserFavAdd and WsUserFavDel: {"status":{..},"favorite":{"id":1,"url":".."}}, the user's entry. */
public final class FavoriteResult {
	public LoadResult status;
	public ThumbnailItem favorite;

	public FavoriteResult(String json) throws JSONException{
		JSONObject object=new JSONObject(json);
		status=new LoadResult(object.getJSONObject("status"));
		if(object.has("favorite"))
			favorite=new ThumbnailItem(object.getJSONObject("favorite"));
	}
}
