/*
 * Parses a login answer. A missing status throws JSONException, while the other fields default to
 * false or "" when absent.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of /weshop/login/WsUserLoginCheck: {"status":{..},"loggedIn":true,"userId":"7",
 * "userName":"demo"}; a login by phone code (/weshop/login/WsUserLoginByPhone) answers its token.
 */
public final class LoginData {
	public LoadResult status;
	public boolean loggedIn;
	public String userId;
	public String userName;
	public String token;

	public LoginData(String json) throws JSONException{
		JSONObject object=new JSONObject(json);
		status=new LoadResult(object.getJSONObject("status"));
		loggedIn=object.optBoolean("loggedIn");
		userId=object.optString("userId");
		userName=object.optString("userName");
		// The same parse serves both the login check and the phone login. Whichever fields an
		// answer lacks stay "" or false.
		token=object.optString("token");
	}
}
