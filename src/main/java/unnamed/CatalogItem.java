/*
 * Built from one JSON choice, where a missing title or value becomes "" rather than null. Being
 * Serializable lets it travel in a Bundle or an Intent.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One choice of a form's list (a catalog spinner or a checkbox group): its title and the value sent. */
public final class CatalogItem implements Serializable {
	public String title;
	public String value;

	public CatalogItem(JSONObject json){
		title=json.optString("title");
		value=json.optString("value");
	}
}
