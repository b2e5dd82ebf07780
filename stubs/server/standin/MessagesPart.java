package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the back end's phone login and shop messages. seed.json's "messages"
 * holds the contacts (id, name, icon) and the messages (id, from, to, time, content, image, read)
 * between users, kept in memory.
 * <ul>
 * <li>/weshop/login/WsUserLoginSendPhoneCode.*?phone= : keeps a new six-digit code for an 11-digit
 * phone, the code that a text message would carry ({@link #codes}); answers StatusInfo (success,
 * message) in place of status.</li>
 * <li>/weshop/login/WsUserLoginByPhone.*?phone=&amp;code= : for the code last sent to that phone,
 * token (a new one); for any other code a failed status.</li>
 * <li>/weshop/message/WsMessageLastList.*?Page=&amp;PageSize=&amp;LoginStr= : the user's last
 * message with each other user, newest first: items (id: the other user's, title: the other's
 * name, summary: the content, time, iconUrl, unreadCount: unread ones from the other), pageCount.</li>
 * <li>/weshop/message/WsMessageList.*?toUID=&amp;Page=&amp;PageSize=&amp;LoginStr= : the messages
 * between the user and toUID, newest first: items (id, content, imageUrl, time), pageCount; the
 * ones to the user count as read from then on.</li>
 * <li>/weshop/message/WsMessageSend.*?toUID=&amp;Content=&amp;LoginStr= : adds a message from the
 * user to toUID; items: that message alone.</li>
 * </ul>
 */
public class MessagesPart {
	/** phone number to the code last sent to it */
	public static final Map<String,String> codes=new ConcurrentHashMap<String,String>();
	private static final Random random=new Random();

	static void register(StandInServer server){
		server.route("/weshop/login/WsUserLoginSendPhoneCode.",query->sendCode(query));
		server.route("/weshop/login/WsUserLoginByPhone.",query->loginByPhone(query));
		server.route("/weshop/message/WsMessageLastList.",query->lastMessages(server,query));
		server.route("/weshop/message/WsMessageList.",query->messages(server,query));
		server.route("/weshop/message/WsMessageSend.",query->send(server,query));
	}

	/** All messages as the server holds them. */
	public static JSONArray list(StandInServer server) throws Exception{
		return server.seed.getJSONObject("messages").getJSONArray("list");
	}

	private static JSONObject sendCode(Map<String,String> query) throws Exception{
		String phone=query.getOrDefault("phone","");
		if(!phone.matches("[0-9]{11}"))
			return new JSONObject().put("StatusInfo",StandInServer.status(false,"Not a phone number: "+phone).get("status"));
		codes.put(phone,String.format("%06d",random.nextInt(1000000)));
		return new JSONObject().put("StatusInfo",StandInServer.status(true,"").get("status"));
	}

	private static JSONObject loginByPhone(Map<String,String> query) throws Exception{
		String code=codes.get(query.getOrDefault("phone",""));
		if(code==null||!code.equals(query.get("code")))
			return StandInServer.status(false,"Wrong code");
		return StandInServer.status(true,"Logged in").put("token","phone-"+Long.toHexString(random.nextLong()));
	}

	private static synchronized JSONObject lastMessages(StandInServer server,Map<String,String> query) throws Exception{
		JSONObject user=server.user(query.getOrDefault("LoginStr",""));
		if(user==null)
			return StandInServer.status(false,"Please log in first");
		String me=user.getString("userId");
		JSONArray all=list(server);
		// newest first: the first message met with each other user is the last one
		List<String> others=new ArrayList<String>();
		List<JSONObject> last=new ArrayList<JSONObject>();
		for(int i=all.length()-1;i>=0;i--){
			JSONObject message=all.getJSONObject(i);
			String other=message.getString("from").equals(me)?message.getString("to"):message.getString("from");
			if((message.getString("from").equals(me)||message.getString("to").equals(me))&&!others.contains(other)){
				others.add(other);
				last.add(message);
			}
		}
		JSONArray items=new JSONArray();
		int size=pageSize(query,20),page=page(query);
		for(int i=(page-1)*size;i<Math.min(last.size(),page*size);i++){
			JSONObject contact=contact(server,others.get(i));
			int unread=0;
			for(int j=0;j<all.length();j++){
				JSONObject message=all.getJSONObject(j);
				if(message.getString("from").equals(others.get(i))&&message.getString("to").equals(me)&&!message.getBoolean("read"))
					unread++;
			}
			items.put(new JSONObject().put("id",Long.parseLong(others.get(i))).put("title",contact.getString("name"))
					.put("summary",last.get(i).getString("content")).put("time",last.get(i).getString("time"))
					.put("iconUrl","/images/"+contact.getString("icon")).put("unreadCount",unread));
		}
		return StandInServer.status(true,"").put("items",items).put("pageCount",pageCount(last.size(),size));
	}

	private static synchronized JSONObject messages(StandInServer server,Map<String,String> query) throws Exception{
		JSONObject user=server.user(query.getOrDefault("LoginStr",""));
		if(user==null)
			return StandInServer.status(false,"Please log in first");
		String me=user.getString("userId"),other=query.getOrDefault("toUID","");
		JSONArray all=list(server);
		List<JSONObject> between=new ArrayList<JSONObject>();
		for(int i=all.length()-1;i>=0;i--){
			JSONObject message=all.getJSONObject(i);
			if((message.getString("from").equals(me)&&message.getString("to").equals(other))||(message.getString("from").equals(other)&&message.getString("to").equals(me)))
				between.add(message);
		}
		JSONArray items=new JSONArray();
		int size=pageSize(query,10),page=page(query);
		for(int i=(page-1)*size;i<Math.min(between.size(),page*size);i++){
			JSONObject message=between.get(i);
			if(message.getString("to").equals(me))
				message.put("read",true);
			items.put(item(message));
		}
		return StandInServer.status(true,"").put("items",items).put("pageCount",pageCount(between.size(),size));
	}

	private static synchronized JSONObject send(StandInServer server,Map<String,String> query) throws Exception{
		JSONObject user=server.user(query.getOrDefault("LoginStr",""));
		if(user==null)
			return StandInServer.status(false,"Please log in first");
		String content=query.getOrDefault("Content","").trim();
		if(content.equals(""))
			return StandInServer.status(false,"Write a message first");
		if(contact(server,query.getOrDefault("toUID",""))==null)
			return StandInServer.status(false,"No such user");
		JSONArray all=list(server);
		JSONObject message=new JSONObject().put("id",all.getJSONObject(all.length()-1).getLong("id")+1)
				.put("from",user.getString("userId")).put("to",query.get("toUID"))
				.put("time",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).put("content",content)
				.put("image","").put("read",false);
		all.put(message);
		return StandInServer.status(true,"").put("items",new JSONArray().put(item(message))).put("pageCount",1);
	}

	private static JSONObject item(JSONObject message) throws Exception{
		return new JSONObject().put("id",message.getLong("id")).put("content",message.getString("content"))
				.put("imageUrl",message.getString("image").equals("")?"":"/images/"+message.getString("image")).put("time",message.getString("time"));
	}

	private static JSONObject contact(StandInServer server,String id) throws Exception{
		JSONArray contacts=server.seed.getJSONObject("messages").getJSONArray("contacts");
		for(int i=0;i<contacts.length();i++){
			if(contacts.getJSONObject(i).getString("id").equals(id))
				return contacts.getJSONObject(i);
		}
		return null;
	}

	private static int pageSize(Map<String,String> query,int fallback){
		int size=Integer.parseInt(query.getOrDefault("PageSize","0"));
		return size>0?size:fallback;
	}

	private static int page(Map<String,String> query){
		return Math.max(1,Integer.parseInt(query.getOrDefault("Page","1")));
	}

	private static int pageCount(int count,int size){
		return Math.max(1,(count+size-1)/size);
	}
}
