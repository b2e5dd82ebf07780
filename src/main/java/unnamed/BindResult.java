/*
 * Parses the bind answer's status; invalid JSON or a missing "status" object throws JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of /apns/Bind: {"status":{..}}.
 */
public final class BindResult {
	public LoadResult status;

	public BindResult(String json) throws JSONException{
		this.status=new LoadResult(new JSONObject(json).getJSONObject("status"));
	}
}
