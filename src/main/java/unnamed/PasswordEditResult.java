/*
 * Reads only status. getJSONObject throws when the answer lacks it, so a malformed answer fails
 * here.
 */
package unnamed;

import org.json.JSONObject;

/** The answer of /passport/UserPswEdit: status. */
final class PasswordEditResult {
	LoadResult status;

	PasswordEditResult(String text) throws Exception{
		status=new LoadResult(new JSONObject(text).getJSONObject("status"));
	}
}
