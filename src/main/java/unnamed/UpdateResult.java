/*
 * Parses the update answer in one pass. A missing status object throws, while a missing
 * versionName, size or apkUrl becomes an empty string.
 */
package unnamed;

import org.json.JSONObject;

/** The answer of /utility/Update: status, versionName, size and apkUrl of the newest version. */
final class UpdateResult {
	LoadResult header;
	String versionName;
	String size;
	String apkUrl;

	UpdateResult(String text) throws Exception{
		JSONObject json=new JSONObject(text);
		header=new LoadResult(json.getJSONObject("status"));
		versionName=json.optString("versionName");
		size=json.optString("size");
		apkUrl=json.optString("apkUrl");
	}
}
