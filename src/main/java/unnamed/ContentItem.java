/*
 * Parses one list entry from JSON into Serializable fields, with nested types for its display
 * style, map detail and shake screen. Missing strings read as "". Optional objects are handled in
 * two ways: style and shakeInfo stay null when absent, while detail, goods, mapItem and the three
 * shake parts are built from an empty object. Callers therefore need to check only style and
 * shakeInfo for null.
 */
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
	/**
	 * Filled from "actions" in order, and left empty when there is no array.
	 */
	public ArrayList actions=new ArrayList();
	public Detail detail;
	public ShakeInfo shakeInfo;

	public ContentItem(JSONObject json){
		id=json.optString("id");
		title=json.optString("title");
		subtitle=json.optString("subtitle");
		imageUrl=json.optString("imageUrl");
		extraParams=json.optString("extraParams");
		// Null when absent, so readers must check it before using type or goods.
		if(json.optJSONObject("style")!=null)
			style=new Style(json.optJSONObject("style"));
		JSONArray list=json.optJSONArray("actions");
		for(int i=0;list!=null&&i<list.length();i++)
			actions.add(new ActionItem(list.optJSONObject(i)));
		// Always present: a missing "detail" is parsed as an empty object, which gives a mapItem
		// whose fields are all "".
		detail=new Detail(json.optJSONObject("detail")==null?new JSONObject():json.optJSONObject("detail"));
		// Null when absent, unlike detail.
		if(json.optJSONObject("shakeInfo")!=null)
			shakeInfo=new ShakeInfo(json.optJSONObject("shakeInfo"));
	}

	/**
	 * The display style, where type selects how the item is shown; goods is never null.
	 */
	public static final class Style implements Serializable {
		public int type;
		public Goods goods;

		Style(JSONObject json){
			type=json.optInt("type");
			goods=new Goods(json.optJSONObject("goods")==null?new JSONObject():json.optJSONObject("goods"));
		}
	}

	/**
	 * The goods card; both prices are kept as text, as the server sends them.
	 */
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

	/**
	 * Wraps the map item, and both objects are always built.
	 */
	public static final class Detail implements Serializable {
		public MapItem mapItem;

		Detail(JSONObject json){
			mapItem=new MapItem(json.optJSONObject("mapItem")==null?new JSONObject():json.optJSONObject("mapItem"));
		}
	}

	/** A place on the map: latitude and longitude in degrees ("" when it has none), what its card shows. */
	public static final class MapItem implements Serializable {
		/**
		 * Kept as text and set to "" when the value is absent, so check for that before parsing a
		 * number.
		 */
		public String latitude;
		public String longitude;
		public String title;
		public String address;
		public String info;
		public String phone;
		/** The point the card's map image marks. */
		public String location;

		MapItem(JSONObject json){
			latitude=json.optString("latitude");
			longitude=json.optString("longitude");
			title=json.optString("title");
			address=json.optString("address");
			info=json.optString("info");
			phone=json.optString("phone");
			location=json.optString("location");
		}
	}

	/** What a shake screen shows of the item: a header (11), a user (12, 19: imageUrl), an action row (18). */
	public static final class ShakeInfo implements Serializable {
		public Header header;
		public User user;
		public ActionRow actionRow;

		/**
		 * Each part falls back to an empty object, so header, user and actionRow are never null.
		 * Their missing fields read as "", and done reads as false.
		 */
		ShakeInfo(JSONObject json){
			JSONObject part=json.optJSONObject("header")==null?new JSONObject():json.optJSONObject("header");
			header=new Header();
			header.iconUrl=part.optString("iconUrl");
			header.title=part.optString("title");
			header.tip=part.optString("tip");
			part=json.optJSONObject("user")==null?new JSONObject():json.optJSONObject("user");
			user=new User();
			user.avatarUrl=part.optString("avatarUrl");
			user.name=part.optString("name");
			user.tip=part.optString("tip");
			user.imageUrl=part.optString("imageUrl");
			part=json.optJSONObject("actionRow")==null?new JSONObject():json.optJSONObject("actionRow");
			actionRow=new ActionRow();
			actionRow.iconUrl=part.optString("iconUrl");
			actionRow.title=part.optString("title");
			actionRow.done=part.optBoolean("done");
			// Here action is a plain string, not an ActionItem.
			actionRow.action=part.optString("action");
			actionRow.time=part.optString("time");
		}
	}

	/**
	 * Filled field by field in ShakeInfo's constructor rather than from its own JSON.
	 */
	public static final class Header implements Serializable {
		public String iconUrl;
		public String title;
		public String tip;
	}

	/**
	 * Filled field by field in ShakeInfo's constructor; imageUrl is separate from avatarUrl.
	 */
	public static final class User implements Serializable {
		public String avatarUrl;
		public String name;
		public String tip;
		public String imageUrl;
	}

	/**
	 * Filled field by field in ShakeInfo's constructor; done is false when the answer leaves it
	 * out.
	 */
	public static final class ActionRow implements Serializable {
		public String iconUrl;
		public String title;
		public boolean done;
		public String action;
		public String time;
	}
}
