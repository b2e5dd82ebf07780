/*
 * Parses the item-detail answer into a status, a notice, options, an image set, a feed and an
 * optional Item. The top-level parts are read first. When the item object is absent, the
 * constructor returns early: item is null, but imageSet, options and feed are already filled.
 * Those three are created with the object, so they are never null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The shop item page's data, /weshop/item/WsItemDetail: status, item{itemId, groupId, title,
 * description, pictures[], favorited, favoriteCount, favorites[ThumbnailItem], price{amount,
 * currency}, skus[{id, title, stock}]}, imageSet{images[ImageRef]}, notice, options{cartEnabled},
 * feed[FeedItem].
 */
public final class PageConfig {
	public LoadResult status;
	public Item item;
	public ImageSet imageSet=new ImageSet();
	public String notice;
	public Options options=new Options();
	public ArrayList feed=new ArrayList();

	/**
	 * Copied from the item object. The ids are longs, and missing numbers read as 0.
	 */
	public static final class Item {
		public long itemId;
		public long groupId;
		public String title;
		public String description;
		public ArrayList pictures=new ArrayList();
		public boolean favorited;
		public int favoriteCount;
		public ArrayList favorites=new ArrayList();
		public Price price;
		public ArrayList skus=new ArrayList();
	}

	/** A kind of the item that can be bought, with the pieces left. */
	public static final class Sku {
		public long id;
		public String title;
		public int stock;
	}

	/**
	 * Exists from construction, so images is an empty list when the answer has none.
	 */
	public static final class ImageSet {
		public ArrayList images=new ArrayList();
	}

	public static final class Options {
		public boolean cartEnabled;
	}

	public PageConfig(String json) throws JSONException{
		JSONObject object=new JSONObject(json);
		status=new LoadResult(object.getJSONObject("status"));
		notice=object.optString("notice");
		JSONObject options=object.optJSONObject("options");
		// cartEnabled is false when options is missing or lacks the flag.
		this.options.cartEnabled=options!=null&&options.optBoolean("cartEnabled");
		// A missing imageSet, or one without images, leaves images empty. Each element must be an
		// object, or getJSONObject throws.
		JSONArray list=object.optJSONObject("imageSet")==null?null:object.getJSONObject("imageSet").optJSONArray("images");
		for(int i=0;list!=null&&i<list.length();i++)
			imageSet.images.add(new ImageRef(list.getJSONObject(i)));
		list=object.optJSONArray("feed");
		for(int i=0;list!=null&&i<list.length();i++)
			feed.add(new FeedItem(list.getJSONObject(i)));
		JSONObject itemJson=object.optJSONObject("item");
		// Without an item the page still has its notice, options, images and feed.
		if(itemJson==null)
			return;
		item=new Item();
		item.itemId=itemJson.optLong("itemId");
		item.groupId=itemJson.optLong("groupId");
		item.title=itemJson.optString("title");
		item.description=itemJson.optString("description");
		item.favorited=itemJson.optBoolean("favorited");
		item.favoriteCount=itemJson.optInt("favoriteCount");
		// price is required inside an item. A missing price throws JSONException and the whole
		// parse fails.
		item.price=new Price(itemJson.getJSONObject("price"));
		list=itemJson.optJSONArray("pictures");
		for(int i=0;list!=null&&i<list.length();i++)
			item.pictures.add(list.getString(i));
		list=itemJson.optJSONArray("favorites");
		for(int i=0;list!=null&&i<list.length();i++)
			item.favorites.add(new ThumbnailItem(list.getJSONObject(i)));
		list=itemJson.optJSONArray("skus");
		for(int i=0;list!=null&&i<list.length();i++){
			Sku sku=new Sku();
			// Each sku must be an object. A missing id or stock reads as 0, so a stock of 0 can
			// mean either none left or not sent.
			sku.id=list.getJSONObject(i).optLong("id");
			sku.title=list.getJSONObject(i).optString("title");
			sku.stock=list.getJSONObject(i).optInt("stock");
			item.skus.add(sku);
		}
	}
}
