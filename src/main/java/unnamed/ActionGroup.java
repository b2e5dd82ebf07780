/*
 * Parses one module-page item from JSON into serializable fields, with absent keys giving empty
 * strings, an empty action list or null parts.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item of a module page: its title and image and the actions it opens.
 */
public final class ActionGroup implements Serializable {
	public String title="";
	public String imageUrl="";
	public ArrayList actions=new ArrayList();
	/** Where the item comes from; a content (type 2) lends its picture to an item without imageUrl. */
	public Source source;

	public ActionGroup(JSONObject json){
		title=json.optString("title");
		imageUrl=json.optString("imageUrl");
		JSONArray list=json.optJSONArray("actions");
		for(int i=0;list!=null&&i<list.length();i++)
			actions.add(new ActionItem(list.optJSONObject(i)));
		// Always builds a Source, even from a missing object, so source is never null, though its
		// content may be.
		source=new Source(json.optJSONObject("source"));
	}

	/** {"type":2,"content":{"image":{"url":..},"thumbUrl":..}}; each part may be left out. */
	public static final class Source implements Serializable {
		public int type;
		public Content content;

		Source(JSONObject json){
			// A missing "source" leaves type 0 and no content.
			if(json==null)
				return;
			type=json.optInt("type");
			JSONObject contentJson=json.optJSONObject("content");
			if(contentJson!=null)
				content=new Content(contentJson);
		}
	}

	public static final class Content implements Serializable {
		public UrlSource image;
		public String thumbUrl;

		Content(JSONObject json){
			thumbUrl=json.optString("thumbUrl");
			// image stays null without an "image" object, while thumbUrl becomes an empty string
			// when absent.
			if(json.optJSONObject("image")!=null)
				image=new UrlSource(json.optJSONObject("image").optString("url"));
		}
	}
}
