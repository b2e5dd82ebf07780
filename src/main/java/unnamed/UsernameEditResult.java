/*
 * Parses the rename answer. A missing status object throws, and a missing loginString becomes an
 * empty string.
 */
package unnamed;

import org.json.JSONObject;

/** The answer of /passport/UserNameEdit: status and the new loginString. */
final class UsernameEditResult {
	LoadResult status;
	String loginString;

	UsernameEditResult(String text) throws Exception{
		JSONObject json=new JSONObject(text);
		status=new LoadResult(json.getJSONObject("status"));
		loginString=json.optString("loginString");
	}
}
