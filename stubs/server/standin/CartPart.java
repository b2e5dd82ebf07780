package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the shop's cart and order-submit paths (issue 17), on seed.json's "cartShops"
 * (id, name, freight by city id, baseFreight, coupon{minimum, discount}), "cartGoods" (by item id:
 * name, price, shopId) and the users' "cart"; orders made go to "cartOrders", unpaid.
 */
public final class CartPart {
	private static final String CURRENCY="¥";
	/** cart id to the login string of its user, and to the city of its last freight calculation */
	private static final Map<String,String> carts=new ConcurrentHashMap<String,String>();
	private static final Map<String,String> cities=new ConcurrentHashMap<String,String>();
	private static int nextId=1;

	static void register(StandInServer server){
		server.route("/weshop/order/WsOrderCartConfirm.",query->confirm(server,query));
		server.route("/weshop/order/WsOrderCartYunfeiCalculator.",query->freight(server,query));
		server.route("/weshop/order/WsOrderCartSubmit.",query->submit(server,query));
		server.route("/weshop/order/WsOrderSubmitInfo.",query->submitInfo(server,query));
	}

	/** The user of this login, whose "cart" the cart paths read and empty. */
	public static JSONObject user(StandInServer server,String loginString) throws Exception{
		return server.user(loginString);
	}

	/** The orders made so far: tradeId, userId, shopId, items, comment, receiverId, orderIdentity, total, paid. */
	public static JSONArray orders(StandInServer server) throws Exception{
		return server.seed.getJSONArray("cartOrders");
	}

	/**
	 * /weshop/order/WsOrderCartConfirm.*?LoginStr= : the user's cart by shop. cartId, currency,
	 * goodsTotal, total, cartInfo{hasReceiver, orderIdentity}, shops[{id, name, total,
	 * freight{label, value}, items[{name, num, quantity, price{amount, currency}}]}].
	 */
	private static synchronized JSONObject confirm(StandInServer server,Map<String,String> query) throws Exception{
		JSONObject user=server.user(query.getOrDefault("LoginStr",""));
		if(user==null)
			return StandInServer.status(false,"Please log in first");
		JSONArray cart=user.getJSONArray("cart");
		if(cart.length()==0)
			return StandInServer.status(false,"Your cart is empty");
		JSONArray shops=shopsOf(server,cart,null);
		String cartId="C"+(nextId++);
		carts.put(cartId,user.getString("loginstr"));
		double goods=0;
		for(int i=0;i<shops.length();i++)
			goods+=shops.getJSONObject(i).getDouble("total");
		return StandInServer.status(true,"").put("cartId",cartId).put("currency",CURRENCY).put("goodsTotal",goods).put("total",goods)
				.put("cartInfo",new JSONObject().put("hasReceiver",false).put("orderIdentity","O"+cartId)).put("shops",shops);
	}

	/** The cart's goods by shop; with a city, each shop's freight to it (shop "freight" of null: not delivered). */
	private static JSONArray shopsOf(StandInServer server,JSONArray cart,String city) throws Exception{
		JSONArray shops=new JSONArray();
		JSONArray seedShops=server.seed.getJSONArray("cartShops");
		for(int s=0;s<seedShops.length();s++){
			JSONObject seedShop=seedShops.getJSONObject(s);
			JSONArray items=new JSONArray();
			double total=0;
			for(int i=0;i<cart.length();i++){
				JSONObject goods=server.seed.getJSONObject("cartGoods").optJSONObject(String.valueOf(cart.getJSONObject(i).getInt("itemId")));
				if(goods==null||goods.getInt("shopId")!=seedShop.getInt("id"))
					continue;
				int num=cart.getJSONObject(i).getInt("num");
				total+=num*goods.getDouble("price");
				items.put(new JSONObject().put("itemId",cart.getJSONObject(i).getInt("itemId")).put("name",goods.getString("name")).put("num",num)
						.put("quantity","@ "+CURRENCY+String.format("%.2f",goods.getDouble("price")))
						.put("price",price(num*goods.getDouble("price"))));
			}
			if(items.length()>0){
				JSONObject shop=new JSONObject().put("id",seedShop.getInt("id")).put("name",seedShop.getString("name")).put("total",total).put("items",items)
						.put("freight",new JSONObject().put("label","Freight").put("value","Choose a receiver"));
				if(city!=null)
					shop.put("freight",seedShop.getJSONObject("freight").optString(city,null));
				shops.put(shop);
			}
		}
		return shops;
	}

	private static JSONObject price(double amount) throws Exception{
		return new JSONObject().put("amount",String.format("%.2f",amount)).put("currency",CURRENCY);
	}

	/**
	 * /weshop/order/WsOrderCartYunfeiCalculator.*?cartId=&amp;cityId=&amp;receiverId= : entries[{shopId,
	 * quote{state (1 delivered, 0 not), message, price{amount, currency}}}] for the cart's shops.
	 */
	private static synchronized JSONObject freight(StandInServer server,Map<String,String> query) throws Exception{
		String login=carts.get(query.getOrDefault("cartId",""));
		if(login==null)
			return StandInServer.status(false,"This cart is no longer open");
		String city=query.getOrDefault("cityId","");
		cities.put(query.get("cartId"),city);
		JSONArray shops=shopsOf(server,server.user(login).getJSONArray("cart"),city);
		JSONArray entries=new JSONArray();
		for(int i=0;i<shops.length();i++){
			JSONObject shop=shops.getJSONObject(i);
			JSONObject quote=shop.isNull("freight")?new JSONObject().put("state",0).put("message","Not delivered to this city")
					:new JSONObject().put("state",1).put("message","Express").put("price",price(Double.parseDouble(shop.getString("freight"))));
			entries.put(new JSONObject().put("shopId",shop.getInt("id")).put("quote",quote));
		}
		return StandInServer.status(true,"").put("entries",entries);
	}

	/**
	 * /weshop/order/WsOrderCartSubmit.*?CartID=&lt;id&gt;&amp;sellerComment_&lt;shopId&gt;=..&amp;ReceiverId=&amp;OrderIdentity= (the
	 * comments come inside the decoded CartID) : one unpaid order a shop, the cart emptied; needPay,
	 * tradeIds (comma-separated).
	 */
	private static synchronized JSONObject submit(StandInServer server,Map<String,String> query) throws Exception{
		String[] parts=query.getOrDefault("CartID","").split("&");
		Map<String,String> comments=new HashMap<String,String>();
		for(int i=1;i<parts.length;i++){
			if(parts[i].indexOf('=')>0)
				comments.put(parts[i].substring(0,parts[i].indexOf('=')),parts[i].substring(parts[i].indexOf('=')+1));
		}
		String login=carts.get(parts[0]);
		if(login==null)
			return StandInServer.status(false,"This cart is no longer open");
		if(query.getOrDefault("ReceiverId","0").equals("0"))
			return StandInServer.status(false,"Please choose a receiver");
		JSONObject user=server.user(login);
		JSONArray shops=shopsOf(server,user.getJSONArray("cart"),cities.get(parts[0]));
		if(shops.length()==0)
			return StandInServer.status(false,"Your cart is empty");
		StringBuilder tradeIds=new StringBuilder();
		double all=0;
		for(int i=0;i<shops.length();i++){
			JSONObject shop=shops.getJSONObject(i);
			double total=shop.getDouble("total")+(shop.opt("freight") instanceof String?Double.parseDouble(shop.getString("freight")):0);
			int tradeId=9000+(nextId++);
			orders(server).put(new JSONObject().put("tradeId",tradeId).put("userId",user.getString("userId")).put("shopId",shop.getInt("id"))
					.put("items",shop.getJSONArray("items")).put("comment",comments.getOrDefault("sellerComment_"+shop.getInt("id"),""))
					.put("receiverId",query.get("ReceiverId")).put("orderIdentity",query.getOrDefault("OrderIdentity","")).put("total",total).put("paid",false));
			tradeIds.append(tradeIds.length()>0?",":"").append(tradeId);
			all+=total;
		}
		user.put("cart",new JSONArray());
		carts.remove(parts[0]);
		return StandInServer.status(true,"").put("needPay",all>0).put("tradeIds",tradeIds.toString());
	}

	/**
	 * /weshop/order/WsOrderSubmitInfo.*?ItemID=&amp;BuyCount=&amp;SkuID=&amp;ShopID= : buying one item now: title,
	 * count, currency, goodsTotal, freight{state, message, price{amount, currency}} (the shop's
	 * baseFreight), coupon{discount{amount, currency}} when the goods reach the shop's coupon minimum.
	 */
	private static JSONObject submitInfo(StandInServer server,Map<String,String> query) throws Exception{
		JSONObject goods=server.seed.getJSONObject("cartGoods").optJSONObject(query.getOrDefault("ItemID",""));
		if(goods==null)
			return StandInServer.status(false,"This item is no longer sold");
		int count=Math.max(1,Integer.parseInt(query.getOrDefault("BuyCount","1").equals("")?"1":query.get("BuyCount")));
		JSONObject shop=null;
		JSONArray shops=server.seed.getJSONArray("cartShops");
		for(int i=0;i<shops.length();i++){
			if(shops.getJSONObject(i).getInt("id")==goods.getInt("shopId"))
				shop=shops.getJSONObject(i);
		}
		double total=count*goods.getDouble("price");
		JSONObject answer=StandInServer.status(true,"").put("title",goods.getString("name")).put("count",count).put("currency",CURRENCY).put("goodsTotal",total)
				.put("freight",new JSONObject().put("state",1).put("message","Express").put("price",price(Double.parseDouble(shop.getString("baseFreight")))));
		JSONObject coupon=shop.optJSONObject("coupon");
		if(coupon!=null&&total>=coupon.getDouble("minimum"))
			answer.put("coupon",new JSONObject().put("discount",new JSONObject().put("amount",coupon.getString("discount")).put("currency",CURRENCY)));
		return answer;
	}
}
