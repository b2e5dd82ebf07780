package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a list, a content item or a group: what it shows, the actions it opens and, for a
 * group, the category (extraParams) it filters its list by. A style of type 1 shows it as goods.
 */
public final class ContentItem implements Serializable {
	public String id;
	public String title;
	public String subtitle;
	public String imageUrl;
	public String extraParams;
	public Style style;
	public ArrayList actions=new ArrayList();

	public ContentItem(JSONObject json){
		id=json.optString("id");
		title=json.optString("title");
		subtitle=json.optString("subtitle");
		imageUrl=json.optString("imageUrl");
		extraParams=json.optString("extraParams");
		if(json.optJSONObject("style")!=null)
			style=new Style(json.optJSONObject("style"));
		JSONArray list=json.optJSONArray("actions");
		for(int i=0;list!=null&&i<list.length();i++)
			actions.add(new ActionItem(list.optJSONObject(i)));
	}

	public static final class Style implements Serializable {
		public int type;
		public Goods goods;

		Style(JSONObject json){
			type=json.optInt("type");
			goods=new Goods(json.optJSONObject("goods")==null?new JSONObject():json.optJSONObject("goods"));
		}
	}

	public static final class Goods implements Serializable {
		public String image;
		public String title;
		public String price;
		public String oldPrice;

		Goods(JSONObject json){
			image=json.optString("image");
			title=json.optString("title");
			price=json.optString("price");
			oldPrice=json.optString("oldPrice");
		}
	}
}
