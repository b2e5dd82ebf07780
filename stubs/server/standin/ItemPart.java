package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the shop item page's paths, on seed.json's "shopItems" (by item id:
 * groupId, description, pictures [{url, width, height}], skus [{id, title, stock}], notice,
 * favorites: user ids, feed [{id, userId, title, avatarUrl, badge, subtitle, content, images}]),
 * with the name and price of "cartGoods"; the cart added to is the users' "cart" that CartPart reads.
 */
public final class ItemPart {
	private static final String CURRENCY="¥";

	static void register(StandInServer server){
		server.route("/weshop/item/WsItemDetail.",query->detail(server,query));
		server.route("/weshop/order/WsShopCartAdd.",query->cartAdd(server,query));
		server.route("/weshop/item/WsUserFavAdd.",query->favorite(server,query,true));
		server.route("/weshop/item/WsUserFavDel.",query->favorite(server,query,false));
		server.route("/weshop/item/WsItemFeedDel.",query->feedRemove(server,query));
	}

	/** The seed's items of the page, by id; a test may change them. */
	public static JSONObject items(StandInServer server) throws Exception{
		return server.seed.getJSONObject("shopItems");
	}

	/**
	 * /weshop/item/WsItemDetail.*?ItemID= : item{itemId, groupId, title, description, pictures[],
	 * favorited (by LoginStr's user), favoriteCount, favorites[{id, url}], price{amount, currency},
	 * skus[{id, title, stock}]}, imageSet{images[{id, width, height}]}, notice, options{cartEnabled},
	 * feed[{id, userId, title, avatarUrl, badge, subtitle, content, showTime (the user's own), images[{id, width, height}]}].
	 */
	private static synchronized JSONObject detail(StandInServer server,Map<String,String> query) throws Exception{
		String id=query.getOrDefault("ItemID","");
		JSONObject item=items(server).optJSONObject(id);
		JSONObject goods=server.seed.getJSONObject("cartGoods").optJSONObject(id);
		if(item==null||goods==null)
			return StandInServer.status(false,"This item is no longer sold");
		JSONObject user=server.user(query.getOrDefault("LoginStr",""));
		JSONArray pictures=new JSONArray(),images=new JSONArray();
		for(int i=0;i<item.getJSONArray("pictures").length();i++){
			JSONObject picture=item.getJSONArray("pictures").getJSONObject(i);
			pictures.put(picture.getString("url"));
			images.put(new JSONObject().put("id",picture.getString("url")).put("width",picture.getInt("width")).put("height",picture.getInt("height")));
		}
		JSONArray favorites=new JSONArray();
		for(int i=0;i<item.getJSONArray("favorites").length();i++)
			favorites.put(thumbnail(item.getJSONArray("favorites").getString(i)));
		JSONArray feed=new JSONArray(item.getJSONArray("feed").toString());
		for(int i=0;i<feed.length();i++)
			feed.getJSONObject(i).put("showTime",user!=null&&user.getString("userId").equals(feed.getJSONObject(i).getString("userId")));
		JSONObject answer=new JSONObject().put("itemId",Long.parseLong(id)).put("groupId",item.getLong("groupId")).put("title",goods.getString("name"))
				.put("description",item.getString("description")).put("pictures",pictures)
				.put("favorited",user!=null&&indexOf(item.getJSONArray("favorites"),user.getString("userId"))>=0)
				.put("favoriteCount",favorites.length()).put("favorites",favorites)
				.put("price",new JSONObject().put("amount",String.format("%.2f",goods.getDouble("price"))).put("currency",CURRENCY))
				.put("skus",item.getJSONArray("skus"));
		return StandInServer.status(true,"").put("item",answer).put("imageSet",new JSONObject().put("images",images))
				.put("notice",item.getString("notice")).put("options",new JSONObject().put("cartEnabled",true)).put("feed",feed);
	}

	private static int indexOf(JSONArray list,String value) throws Exception{
		for(int i=0;i<list.length();i++)
			if(list.getString(i).equals(value))
				return i;
		return -1;
	}

	private static JSONObject thumbnail(String userId) throws Exception{
		return new JSONObject().put("id",Long.parseLong(userId)).put("url","{server}/images/leaves.png");
	}

	/**
	 * /weshop/order/WsShopCartAdd.*?ItemID=&amp;SkuId=&amp;Num= : Num pieces of the SKU into the user's
	 * "cart" (at most its stock); cartCount, the pieces now in the cart.
	 */
	private static synchronized JSONObject cartAdd(StandInServer server,Map<String,String> query) throws Exception{
		JSONObject user=server.user(query.getOrDefault("LoginStr",""));
		if(user==null)
			return StandInServer.status(false,"Please log in first");
		JSONObject item=items(server).optJSONObject(query.getOrDefault("ItemID",""));
		if(item==null)
			return StandInServer.status(false,"This item is no longer sold");
		long skuId=Long.parseLong(query.getOrDefault("SkuId","0"));
		int num=Integer.parseInt(query.getOrDefault("Num","0"));
		JSONObject sku=null;
		for(int i=0;i<item.getJSONArray("skus").length();i++)
			if(item.getJSONArray("skus").getJSONObject(i).getLong("id")==skuId)
				sku=item.getJSONArray("skus").getJSONObject(i);
		if(sku==null)
			return StandInServer.status(false,"Please choose a kind");
		if(num<1||num>sku.getInt("stock"))
			return StandInServer.status(false,"Only "+sku.getInt("stock")+" left");
		JSONArray cart=user.getJSONArray("cart");
		JSONObject line=null;
		int count=0;
		for(int i=0;i<cart.length();i++){
			JSONObject entry=cart.getJSONObject(i);
			if(entry.getInt("itemId")==Integer.parseInt(query.get("ItemID"))&&entry.optLong("skuId")==skuId)
				line=entry;
			count+=entry.getInt("num");
		}
		if(line==null)
			cart.put(new JSONObject().put("itemId",Integer.parseInt(query.get("ItemID"))).put("skuId",skuId).put("num",num));
		else
			line.put("num",line.getInt("num")+num);
		return StandInServer.status(true,"").put("cartCount",count+num);
	}

	/** /weshop/item/WsUserFavAdd.*?ItemId=&amp;gid= and WsUserFavDel : the user's favorite entry{id, url}, added or taken off. */
	private static synchronized JSONObject favorite(StandInServer server,Map<String,String> query,boolean add) throws Exception{
		JSONObject user=server.user(query.getOrDefault("LoginStr",""));
		if(user==null)
			return StandInServer.status(false,"Please log in first");
		JSONObject item=items(server).optJSONObject(query.getOrDefault("ItemId",""));
		if(item==null)
			return StandInServer.status(false,"This item is no longer sold");
		JSONArray favorites=item.getJSONArray("favorites");
		int index=indexOf(favorites,user.getString("userId"));
		if(add&&index>=0)
			return StandInServer.status(false,"Already in your favorites");
		if(!add&&index<0)
			return StandInServer.status(false,"Not in your favorites");
		if(add)
			favorites.put(user.getString("userId"));
		else
			favorites.remove(index);
		return StandInServer.status(true,"").put("favorite",thumbnail(user.getString("userId")));
	}

	/** /weshop/item/WsItemFeedDel.*?UserID= : takes the words of UserID off every item's feed; only the user's own. */
	private static synchronized JSONObject feedRemove(StandInServer server,Map<String,String> query) throws Exception{
		JSONObject user=server.user(query.getOrDefault("LoginStr",""));
		if(user==null||!user.getString("userId").equals(query.get("UserID")))
			return StandInServer.status(false,"You can only remove your own words");
		for(java.util.Iterator<String> ids=items(server).keys();ids.hasNext();){
			JSONArray feed=items(server).getJSONObject(ids.next()).getJSONArray("feed");
			for(int i=feed.length()-1;i>=0;i--)
				if(feed.getJSONObject(i).getString("userId").equals(user.getString("userId")))
					feed.remove(i);
		}
		return StandInServer.status(true,"");
	}
}
