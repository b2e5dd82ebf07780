/*
 * Parses a login or registration answer: a missing status throws JSONException, and a missing data
 * becomes "".
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of /passport/UserLogin and /passport/UserReg: {"status":{..},"data":"login string"}.
 */
public final class ApiResponse {
	public LoadResult status;
	public String data;

	public ApiResponse(String json) throws JSONException{
		JSONObject object=new JSONObject(json);
		status=new LoadResult(object.getJSONObject("status"));
		data=object.optString("data");
	}
}
