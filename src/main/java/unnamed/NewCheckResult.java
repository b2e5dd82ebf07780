/*
 * Parses a check for new content. Status is required, and the other fields default through the opt
 * getters.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of /content/NewCheck: {"status":{..},"lastId":"12","newCount":2,"content":"..",
 * "zhuiType":1,"zhuiId":5}, the newest content after the given LastID and how many there are.
 */
public final class NewCheckResult {
	public LoadResult status;
	public String lastId;
	public int newCount;
	public String content;
	public int zhuiType;
	public int zhuiId;

	public NewCheckResult(String json) throws JSONException{
		JSONObject object=new JSONObject(json);
		this.status=new LoadResult(object.getJSONObject("status"));
		// When absent, lastId falls back to the string "0" rather than "", while the number fields
		// become 0 and content becomes "".
		this.lastId=object.optString("lastId","0");
		this.newCount=object.optInt("newCount");
		this.content=object.optString("content");
		this.zhuiType=object.optInt("zhuiType");
		this.zhuiId=object.optInt("zhuiId");
	}
}
