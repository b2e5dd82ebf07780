/*
 * Reads a picture's address and pixel size from JSON. Missing fields become "" and 0 through
 * optString and optInt.
 */
package unnamed;

import org.json.JSONObject;

/** A picture and its size: {"id":"<address>","width":800,"height":400}; the id is what the image viewer opens. */
public final class ImageRef implements java.io.Serializable {
	public String id;
	public int width;
	public int height;

	public ImageRef(JSONObject json){
		id=json.optString("id");
		width=json.optInt("width");
		height=json.optInt("height");
	}
}
