package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the shop's payment paths: the users' orders (OrdersPart) and the
 * paid server actions of seed.json's "payActions" (by action id: title, amount), whose payment
 * requests go to "payments". Paying only makes the order that the payment service is handed; the
 * service's stand-in answers unpaid, so nothing here is ever set paid.
 */
public final class PayPart {
	private static int nextId=1;

	static void register(StandInServer server){
		server.route("/weshop/order/WsOrderPay.",query->orderPay(server,query));
		server.route("/pay/PayGet.",query->payGet(server,query));
	}

	/**
	 * /weshop/order/WsOrderPay.*?TID=&amp;TIDs=&amp;PayType=&amp;LoginStr= : the unpaid orders TIDs (comma-separated;
	 * without them, TID) of the user; each gets payType and payment. payId (PayType 1: an Alipay
	 * order string with out_trade_no, subject, total_fee; 2: a UnionPay TN), tradeId (the payment).
	 */
	private static synchronized JSONObject orderPay(StandInServer server,Map<String,String> query) throws Exception{
		JSONObject user=server.user(query.getOrDefault("LoginStr",""));
		if(user==null)
			return StandInServer.status(false,"Please log in first");
		String ids=query.getOrDefault("TIDs","");
		if(ids.equals(""))
			ids=query.getOrDefault("TID","0");
		JSONArray orders=OrdersPart.orders(server,user.getString("userId"));
		double total=0;
		String payment="P"+(nextId++);
		for(String id:ids.split(",")){
			JSONObject order=null;
			for(int i=0;i<orders.length();i++){
				if(String.valueOf(orders.getJSONObject(i).getInt("id")).equals(id))
					order=orders.getJSONObject(i);
			}
			if(order==null)
				return StandInServer.status(false,"No such order: "+id);
			if(order.getInt("status")!=1)
				return StandInServer.status(false,"The order "+id+" does not await payment");
			total+=OrdersPart.total(order);
		}
		for(String id:ids.split(",")){
			for(int i=0;i<orders.length();i++){
				if(String.valueOf(orders.getJSONObject(i).getInt("id")).equals(id))
					orders.getJSONObject(i).put("payType",Integer.parseInt(query.getOrDefault("PayType","0"))).put("payment",payment);
			}
		}
		return answer(payment,"Orders "+ids,total,query.getOrDefault("PayType",""));
	}

	/**
	 * /pay/PayGet.*?ActionID=&amp;SourceID=&amp;ZID=..(the action's extra)&amp;PayType=&amp;UIControl=&amp;LoginStr= : a
	 * payment of the action's amount, recorded in "payments" (tradeId, actionId, userId, payType,
	 * query, paid). payId and tradeId as WsOrderPay answers them.
	 */
	private static synchronized JSONObject payGet(StandInServer server,Map<String,String> query) throws Exception{
		JSONObject user=server.user(query.getOrDefault("LoginStr",""));
		if(user==null)
			return StandInServer.status(false,"Please log in first");
		JSONObject action=server.seed.getJSONObject("payActions").optJSONObject(query.getOrDefault("ActionID",""));
		if(action==null)
			return StandInServer.status(false,"Nothing to pay here");
		String payment="P"+(nextId++);
		server.seed.getJSONArray("payments").put(new JSONObject().put("tradeId",payment).put("actionId",query.get("ActionID"))
				.put("userId",user.getString("userId")).put("payType",Integer.parseInt(query.getOrDefault("PayType","0")))
				.put("query",new JSONObject(query)).put("paid",false));
		return answer(payment,action.getString("title"),Double.parseDouble(action.getString("amount")),query.getOrDefault("PayType",""));
	}

	/** The payments made so far (PayGet). */
	public static JSONArray payments(StandInServer server) throws Exception{
		return server.seed.getJSONArray("payments");
	}

	private static JSONObject answer(String payment,String subject,double total,String payType) throws Exception{
		String payId=payType.equals("2")?"TN"+payment.substring(1)+String.format("%012d",Math.round(total*100))
				:"out_trade_no=\""+payment+"\"&subject=\""+subject+"\"&total_fee=\""+String.format("%.2f",total)+"\"";
		return StandInServer.status(true,"").put("payId",payId).put("tradeId",payment);
	}
}
