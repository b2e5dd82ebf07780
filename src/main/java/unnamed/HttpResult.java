/*
 * Parses the JSON answer of a request that adds something. getJSONObject throws if "status" is
 * missing, while a missing id becomes 0.
 */
package unnamed;

import org.json.JSONObject;

/** The answer of a request that adds something: status and the new id. */
public final class HttpResult {
	public LoadResult status;
	public int id;

	public HttpResult(String response) throws Exception{
		JSONObject json=new JSONObject(response);
		status=new LoadResult(json.getJSONObject("status"));
		id=json.optInt("id");
	}
}
