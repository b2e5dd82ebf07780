/*
 * Reads one grid entry from JSON; a missing id becomes 0 and a missing url an empty string.
 */
package unnamed;

import org.json.JSONObject;

/** One who favorited an item, as the page's grid shows it: {"id":1,"url":"<avatar address>"}. */
public final class ThumbnailItem {
	public long id;
	public String url;

	public ThumbnailItem(JSONObject json){
		id=json.optLong("id");
		url=json.optString("url");
	}
}
