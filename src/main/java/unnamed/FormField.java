/*
 * Parses one form input from JSON. Absent keys become empty strings or type 0, so a field with no
 * type is plain text.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One input of a form (ActionView.addField), by type: 0 text, 1 text of 140 characters with its
 * counter, 2 catalog spinner (one with a parent follows that spinner's choice: its items are the
 * server's catalog catalogId for the parent's value), 3 checkbox group, 4 photo, 5 file, 6 image
 * (sourceId, which opens the image pop-up).
 */
public final class FormField implements Serializable {
	public static final int TEXT=0,TEXT_140=1,CATALOG=2,CHECKBOXES=3,PHOTO=4,FILE=5,IMAGE=6;
	public String name;
	public String title;
	public int type;
	public String value;
	public String sourceId;
	public String catalogId;
	/** The name of the spinner whose choice this one's items follow. */
	public String parent;
	/**
	 * The choices as given in the JSON's items array; the list is empty when that array is absent.
	 */
	public ArrayList<CatalogItem> items=new ArrayList<CatalogItem>();

	public FormField(JSONObject json){
		name=json.optString("name");
		title=json.optString("title");
		type=json.optInt("type");
		value=json.optString("value");
		sourceId=json.optString("sourceId");
		catalogId=json.optString("catalogId");
		// optString gives an empty string when parent is absent, so an empty parent means the
		// field follows no other spinner.
		parent=json.optString("parent");
		JSONArray list=json.optJSONArray("items");
		for(int i=0;list!=null&&i<list.length();i++)
			items.add(new CatalogItem(list.optJSONObject(i)));
	}
}
