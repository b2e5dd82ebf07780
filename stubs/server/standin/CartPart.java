package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the shop's cart and order-submit paths, on seed.json's "cartShops"
 * (id, name, sellerUid, freight by city id, baseFreight, coupon{minimum, discount}), "cartGoods"
 * (by item id: name, price, shopId, imageUrl) and the users' "cart"; the cart's receiver is the
 * user's default address (AddressesPart); orders made join the user's orders (OrdersPart),
 * awaiting payment unless their total is zero.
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

	/**
	 * /weshop/order/WsOrderCartConfirm.*?LoginStr= : the user's cart by shop. cartId, currency,
	 * goodsTotal, total (with the freight to the receiver), cartInfo{hasReceiver, receiver (name),
	 * address, receiverId, orderIdentity}, shops[{id, name, total, freight{label, value}, items[{name,
	 * num, quantity, price{amount, currency}}]}]. The receiver is the user's default address, else
	 * the first; none without an address.
	 */
	private static synchronized JSONObject confirm(StandInServer server,Map<String,String> query) throws Exception{
		JSONObject user=server.user(query.getOrDefault("LoginStr",""));
		if(user==null)
			return StandInServer.status(false,"Please log in first");
		JSONArray cart=user.getJSONArray("cart");
		if(cart.length()==0)
			return StandInServer.status(false,"Your cart is empty");
		JSONArray addresses=AddressesPart.receivers(server,user.getString("userId"));
		JSONObject receiver=addresses.optJSONObject(0);
		for(int i=0;i<addresses.length();i++){
			if(addresses.getJSONObject(i).optBoolean("isDefault"))
				receiver=addresses.getJSONObject(i);
		}
		String cartId="C"+(nextId++);
		carts.put(cartId,user.getString("loginstr"));
		JSONObject cartInfo=new JSONObject().put("hasReceiver",receiver!=null).put("orderIdentity","O"+cartId);
		String city=null;
		if(receiver!=null){
			city=String.valueOf(receiver.getInt("city"));
			cities.put(cartId,city);
			cartInfo.put("receiver",receiver.getString("receiverName")).put("address",receiver.getString("address")).put("receiverId",receiver.getInt("id"));
		}
		JSONArray shops=shopsOf(server,cart,city);
		double goods=0,total=0;
		for(int i=0;i<shops.length();i++){
			goods+=shops.getJSONObject(i).getDouble("total");
			total+=shops.getJSONObject(i).getDouble("total")+shops.getJSONObject(i).optDouble("cost",0);
		}
		return StandInServer.status(true,"").put("cartId",cartId).put("currency",CURRENCY).put("goodsTotal",goods).put("total",total)
				.put("cartInfo",cartInfo).put("shops",shops);
	}

	/** The cart's goods by shop; with a city, each shop's freight to it (its "cost"; none: not delivered). */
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
				JSONObject shop=new JSONObject().put("id",seedShop.getInt("id")).put("name",seedShop.getString("name")).put("sellerUid",seedShop.getInt("sellerUid"))
						.put("total",total).put("items",items)
						.put("freight",new JSONObject().put("label","Freight").put("value","Choose a receiver"));
				if(city!=null){
					String cost=seedShop.getJSONObject("freight").optString(city,null);
					shop.put("cost",cost).put("freight",cost==null?new JSONObject().put("label","No delivery").put("value","Not delivered to this city")
							:new JSONObject().put("label","Express").put("value",CURRENCY+cost));
				}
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
			JSONObject quote=!shop.has("cost")?new JSONObject().put("state",0).put("message","Not delivered to this city")
					:new JSONObject().put("state",1).put("message","Express").put("price",price(shop.getDouble("cost")));
			entries.put(new JSONObject().put("shopId",shop.getInt("id")).put("quote",quote));
		}
		return StandInServer.status(true,"").put("entries",entries);
	}

	/**
	 * /weshop/order/WsOrderCartSubmit.*?CartID=&lt;id&gt;&amp;sellerComment_&lt;shopId&gt;=..&amp;ReceiverId=&amp;OrderIdentity= : one
	 * order a shop, the cart emptied; needPay, tradeIds (comma-separated).
	 */
	private static synchronized JSONObject submit(StandInServer server,Map<String,String> query) throws Exception{
		String cartId=query.getOrDefault("CartID","");
		String login=carts.get(cartId);
		if(login==null)
			return StandInServer.status(false,"This cart is no longer open");
		if(query.getOrDefault("ReceiverId","0").equals("0"))
			return StandInServer.status(false,"Please choose a receiver");
		JSONObject user=server.user(login);
		JSONArray shops=shopsOf(server,user.getJSONArray("cart"),cities.get(cartId));
		if(shops.length()==0)
			return StandInServer.status(false,"Your cart is empty");
		String address="";
		JSONArray addresses=AddressesPart.receivers(server,user.getString("userId"));
		for(int i=0;i<addresses.length();i++){
			if(String.valueOf(addresses.getJSONObject(i).getInt("id")).equals(query.get("ReceiverId")))
				address=addresses.getJSONObject(i).getString("address");
		}
		StringBuilder tradeIds=new StringBuilder();
		double all=0;
		for(int i=0;i<shops.length();i++){
			JSONObject shop=shops.getJSONObject(i);
			double total=shop.getDouble("total")+shop.optDouble("cost",0);
			int tradeId=9000+(nextId++);
			JSONArray products=new JSONArray();
			for(int j=0;j<shop.getJSONArray("items").length();j++){
				JSONObject item=shop.getJSONArray("items").getJSONObject(j);
				products.put(new JSONObject().put("itemId",item.getInt("itemId")).put("title",item.getString("name"))
						.put("imageUrl",server.seed.getJSONObject("cartGoods").getJSONObject(String.valueOf(item.getInt("itemId"))).getString("imageUrl"))
						.put("price",item.getJSONObject("price").getString("amount")));
			}
			OrdersPart.orders(server,user.getString("userId")).put(new JSONObject().put("id",tradeId).put("title","Order "+tradeId)
					.put("status",total>0?1:5).put("time",new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()))
					.put("sellerUid",shop.getInt("sellerUid")).put("products",products).put("total",total).put("address",address)
					.put("comment",query.getOrDefault("sellerComment_"+shop.getInt("id"),"")).put("receiverId",query.get("ReceiverId"))
					.put("orderIdentity",query.getOrDefault("OrderIdentity","")));
			tradeIds.append(tradeIds.length()>0?",":"").append(tradeId);
			all+=total;
		}
		user.put("cart",new JSONArray());
		carts.remove(cartId);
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
