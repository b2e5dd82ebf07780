package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the back end's receiver addresses and area list; seed.json's "receivers"
 * (by userId) and "cities" (id, name, parent; 1 is the country, whose children are the provinces).
 * <ul>
 * <li>/weshop/user/WsReceiverList.* : addresses of LoginStr's user: id, province, city, district
 * (area ids), address, fullAddress ("province city district address" by name), receiverName,
 * mobileNumber, postCode, areaCode, phoneNumber, phoneExt, isDefault.</li>
 * <li>/weshop/user/WsReceiverAdd.*?Province=&amp;City=&amp;District=&amp;postCode=&amp;address=&amp;receiverName=&amp;mobileNumber=&amp;areaCode=&amp;phoneNumber=&amp;phoneExt=&amp;IsDefault=
 * : adds one; id, the new one's.</li>
 * <li>/weshop/user/WsReceiverUpdate.*?Id=&amp;... : the same fields of the user's address Id. A
 * default address makes the user's others not default.</li>
 * <li>/weshop/user/WsCityList.*?ParentID= : cities (id, name), the areas within ParentID.</li>
 * </ul>
 */
public class AddressesPart {
	static void register(StandInServer server){
		server.route("/weshop/user/WsReceiverList.",query->list(server,query));
		server.route("/weshop/user/WsReceiverAdd.",query->save(server,query,null));
		server.route("/weshop/user/WsReceiverUpdate.",query->save(server,query,query.getOrDefault("Id","")));
		server.route("/weshop/user/WsCityList.",query->cities(server,query));
	}

	/** The receiver addresses of the user userId, as the server holds them. */
	public static JSONArray receivers(StandInServer server,String userId) throws Exception{
		JSONObject all=server.seed.getJSONObject("receivers");
		if(!all.has(userId))
			all.put(userId,new JSONArray());
		return all.getJSONArray(userId);
	}

	private static JSONObject list(StandInServer server,Map<String,String> query) throws Exception{
		JSONObject user=server.user(query.getOrDefault("LoginStr",""));
		if(user==null)
			return StandInServer.status(false,"Please log in first");
		JSONArray addresses=new JSONArray();
		JSONArray own=receivers(server,user.getString("userId"));
		for(int i=0;i<own.length();i++){
			JSONObject address=new JSONObject(own.getJSONObject(i).toString());
			address.put("fullAddress",city(server,address.getInt("province")).getString("name")+" "+city(server,address.getInt("city")).getString("name")
					+" "+city(server,address.getInt("district")).getString("name")+" "+address.getString("address"));
			addresses.put(address);
		}
		return StandInServer.status(true,"").put("addresses",addresses);
	}

	private static synchronized JSONObject save(StandInServer server,Map<String,String> query,String id) throws Exception{
		JSONObject user=server.user(query.getOrDefault("LoginStr",""));
		if(user==null)
			return StandInServer.status(false,"Please log in first");
		int province=Integer.parseInt(query.getOrDefault("Province","0"));
		int city=Integer.parseInt(query.getOrDefault("City","0"));
		int district=Integer.parseInt(query.getOrDefault("District","0"));
		if(city(server,province)==null||city(server,province).getInt("parent")!=1||city(server,city)==null||city(server,city).getInt("parent")!=province
				||city(server,district)==null||city(server,district).getInt("parent")!=city)
			return StandInServer.status(false,"No such area");
		JSONArray own=receivers(server,user.getString("userId"));
		JSONObject address=null;
		for(int i=0;id!=null&&i<own.length();i++){
			if(String.valueOf(own.getJSONObject(i).getInt("id")).equals(id))
				address=own.getJSONObject(i);
		}
		if(id!=null&&address==null)
			return StandInServer.status(false,"No such address");
		if(address==null){
			int next=1;
			JSONObject all=server.seed.getJSONObject("receivers");
			for(java.util.Iterator<String> users=all.keys();users.hasNext();){
				JSONArray list=all.getJSONArray(users.next());
				for(int i=0;i<list.length();i++)
					next=Math.max(next,list.getJSONObject(i).getInt("id")+1);
			}
			address=new JSONObject().put("id",next);
			own.put(address);
		}
		boolean isDefault=Boolean.parseBoolean(query.getOrDefault("IsDefault","false"));
		for(int i=0;isDefault&&i<own.length();i++)
			own.getJSONObject(i).put("isDefault",false);
		address.put("province",province).put("city",city).put("district",district).put("isDefault",isDefault);
		for(String field:new String[]{"address","receiverName","mobileNumber","postCode","areaCode","phoneNumber","phoneExt"})
			address.put(field,query.getOrDefault(field,""));
		return StandInServer.status(true,"").put("id",address.getInt("id"));
	}

	private static JSONObject cities(StandInServer server,Map<String,String> query) throws Exception{
		int parent=Integer.parseInt(query.getOrDefault("ParentID","1"));
		JSONArray cities=new JSONArray();
		JSONArray all=server.seed.getJSONArray("cities");
		for(int i=0;i<all.length();i++){
			if(all.getJSONObject(i).getInt("parent")==parent)
				cities.put(new JSONObject().put("id",all.getJSONObject(i).getInt("id")).put("name",all.getJSONObject(i).getString("name")));
		}
		return StandInServer.status(true,"").put("cities",cities);
	}

	private static JSONObject city(StandInServer server,int id) throws Exception{
		JSONArray all=server.seed.getJSONArray("cities");
		for(int i=0;i<all.length();i++){
			if(all.getJSONObject(i).getInt("id")==id)
				return all.getJSONObject(i);
		}
		return null;
	}
}
