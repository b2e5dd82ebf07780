package unnamed;

import org.json.JSONObject;

/**
 * The status that every response carries under "status": {"success":true,"message":""}.
 */
public final class LoadResult {
	public boolean success;
	public String message;

	public LoadResult(JSONObject status){
		this.success=status.optBoolean("success");
		this.message=status.optString("message");
	}
}
