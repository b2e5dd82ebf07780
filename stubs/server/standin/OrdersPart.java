package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for the back end's orders of a user; seed.json's "orders" (by userId: id,
 * title, status 1 awaiting payment, 2 shipped, 3 finished, 4 closed, 5 paid; time, sellerUid,
 * products of itemId, title, imageUrl, price; those of the cart's checkout also total, address,
 * comment, receiverId, orderIdentity). The actions that an order offers follow from its status: an
 * unpaid one's Pay has the actionParam TID=&amp;TIDs=&amp;toUID= (the order and its seller).
 * <ul>
 * <li>/weshop/order/WsOrderList.*?FilterType=&amp;PageSize=&amp;Page= : LoginStr's orders (FilterType 0
 * all, else those of that status), newest first: pageCount, orders of id, title, statusText, time,
 * sellerUid, products (itemId, orderId, title, imageUrl, price), actions (title, actionType,
 * actionParam "OrderID=id", inPlace).</li>
 * <li>/weshop/order/WsOrderDetail.*?OrderID= : order (as above), total (with freight, or the
 * products' sum), address.</li>
 * <li>/weshop/order/WsOrderClose.*?OrderID= : closes an order that awaits payment.</li>
 * <li>/weshop/order/WsOrderArgue.*?OrderID=&amp;msg= : keeps the appeal (msg) of a shipped order.</li>
 * <li>/weshop/order/WsOrderFinish.*?OrderID=&amp;msg=&amp;PicIds= : a shipped order is received and
 * finished, with its evaluation (msg, the ids of its uploaded pictures).</li>
 * <li>POST /api/PicUpload.*?itemId=&amp;picType= (multipart) : keeps the picture; picInfos, [{id}].</li>
 * </ul>
 */
public class OrdersPart {
	private static final String[] STATUS={"","Awaiting payment","Shipped","Finished","Closed","Paid"};
	/** The pictures uploaded, by id: their size in bytes. */
	public static final JSONObject pictures=new JSONObject();
	/** While a test holds this, uploads wait for it. */
	public static volatile CountDownLatch uploadGate;

	static void register(StandInServer server){
		server.route("/weshop/order/WsOrderList.",query->list(server,query));
		server.route("/weshop/order/WsOrderDetail.",query->detail(server,query));
		server.route("/weshop/order/WsOrderClose.",query->change(server,query,1,4,null));
		server.route("/weshop/order/WsOrderArgue.",query->change(server,query,2,2,"appeal"));
		server.route("/weshop/order/WsOrderFinish.",query->change(server,query,2,3,"evaluation"));
		server.http.createContext("/api/PicUpload.",exchange->{
			if(server.failing.contains("/api/PicUpload.")){
				exchange.sendResponseHeaders(503,-1);
				exchange.close();
				return;
			}
			try{
				CountDownLatch gate=uploadGate;
				byte[] body=exchange.getRequestBody().readAllBytes();
				if(gate!=null)
					gate.await();
				String answer;
				if(!"POST".equals(exchange.getRequestMethod())||!String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/form-data")
						||server.user(StandInServer.query(exchange.getRequestURI().getRawQuery()).getOrDefault("LoginStr",""))==null)
					answer=StandInServer.status(false,"Not a picture upload").toString();
				else
					synchronized(pictures){
						int id=pictures.length()+1;
						pictures.put(String.valueOf(id),body.length);
						answer=StandInServer.status(true,"").put("picInfos",new JSONArray().put(new JSONObject().put("id",id))).toString();
					}
				byte[] bytes=answer.getBytes("UTF-8");
				exchange.sendResponseHeaders(200,bytes.length);
				OutputStream out=exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}catch(Exception e){
				exchange.sendResponseHeaders(500,-1);
				exchange.close();
			}
		});
	}

	/** The orders of the user userId, as the server holds them. */
	public static JSONArray orders(StandInServer server,String userId) throws Exception{
		JSONObject all=server.seed.getJSONObject("orders");
		if(!all.has(userId))
			all.put(userId,new JSONArray());
		return all.getJSONArray(userId);
	}

	/** An order as the app reads it: its status in words and the actions that it offers. */
	private static JSONObject shown(JSONObject order) throws Exception{
		JSONObject shown=new JSONObject(order.toString());
		int status=order.getInt("status");
		String param="OrderID="+order.getInt("id");
		shown.put("statusText",STATUS[status]);
		JSONArray products=shown.getJSONArray("products");
		for(int i=0;i<products.length();i++)
			products.getJSONObject(i).put("orderId",order.getInt("id"));
		JSONArray actions=new JSONArray();
		if(status==1){
			actions.put(new JSONObject().put("title","Pay").put("actionType",237)
					.put("actionParam","TID="+order.getInt("id")+"&TIDs="+order.getInt("id")+"&toUID="+order.getInt("sellerUid")));
			actions.put(new JSONObject().put("title","Close order").put("actionType",236).put("actionParam",param).put("inPlace",true));
			actions.put(new JSONObject().put("title","Contact seller").put("actionType",240).put("actionParam","&toUID="+order.getInt("sellerUid")));
		}else if(status==2){
			actions.put(new JSONObject().put("title","Appeal").put("actionType",234).put("actionParam",param));
			actions.put(new JSONObject().put("title","Received, evaluate").put("actionType",235).put("actionParam",param));
		}
		return shown.put("actions",actions);
	}

	private static JSONObject find(StandInServer server,Map<String,String> query) throws Exception{
		JSONObject user=server.user(query.getOrDefault("LoginStr",""));
		JSONArray own=user==null?new JSONArray():orders(server,user.getString("userId"));
		for(int i=0;i<own.length();i++){
			if(String.valueOf(own.getJSONObject(i).getInt("id")).equals(query.get("OrderID")))
				return own.getJSONObject(i);
		}
		return null;
	}

	private static JSONObject list(StandInServer server,Map<String,String> query) throws Exception{
		JSONObject user=server.user(query.getOrDefault("LoginStr",""));
		if(user==null)
			return StandInServer.status(false,"Please log in first");
		int filter=Integer.parseInt(query.getOrDefault("FilterType","0"));
		int size=Integer.parseInt(query.getOrDefault("PageSize","20"));
		int page=Integer.parseInt(query.getOrDefault("Page","1"));
		JSONArray own=orders(server,user.getString("userId"));
		JSONArray chosen=new JSONArray();
		for(int i=own.length()-1;i>=0;i--){
			if(filter==0||own.getJSONObject(i).getInt("status")==filter)
				chosen.put(own.getJSONObject(i));
		}
		JSONArray orders=new JSONArray();
		for(int i=(page-1)*size;i<Math.min(chosen.length(),page*size);i++)
			orders.put(shown(chosen.getJSONObject(i)));
		return StandInServer.status(true,"").put("pageCount",(chosen.length()+size-1)/size).put("orders",orders);
	}

	private static JSONObject detail(StandInServer server,Map<String,String> query) throws Exception{
		JSONObject order=find(server,query);
		if(order==null)
			return StandInServer.status(false,"No such order");
		return StandInServer.status(true,"").put("order",shown(order)).put("total",String.format(java.util.Locale.US,"%.2f",total(order)))
				.put("address",order.optString("address"));
	}

	/** What an order costs: its total, or without one the sum of its products' prices. */
	static double total(JSONObject order) throws Exception{
		double total=0;
		JSONArray products=order.getJSONArray("products");
		for(int i=0;i<products.length();i++)
			total+=Double.parseDouble(products.getJSONObject(i).getString("price"));
		return order.optDouble("total",total);
	}

	/** Moves an order of status from to status to, keeping the message (and pictures) under key. */
	private static synchronized JSONObject change(StandInServer server,Map<String,String> query,int from,int to,String key) throws Exception{
		JSONObject order=find(server,query);
		if(order==null)
			return StandInServer.status(false,"No such order");
		if(order.getInt("status")!=from)
			return StandInServer.status(false,"The order is "+STATUS[order.getInt("status")].toLowerCase());
		if(key!=null)
			order.put(key,new JSONObject().put("msg",query.getOrDefault("msg","")).put("picIds",query.getOrDefault("PicIds","")));
		order.put("status",to);
		return StandInServer.status(true,"");
	}
}
