package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in's paths of the image viewer, the media player and sharing.
 * <ul>
 * <li>/content/ImageView.*?SourceID=&amp;Width=&amp;Height= : an HTML page showing the image
 * SourceID (an address, or the name of an image of /images/ without ".png") at that width.</li>
 * <li>/content/share2aiidnew.*?ActionItem=&amp;title=&amp;sharetype=&amp;imgurl=&amp;description=&amp;LoginStr= :
 * records the share of LoginStr's user; answers the form of the share's result: key (ShareType, the
 * name under which the claim reads the share's type) and actions (the seed's shareClaim, whose
 * button claims the share's points). Without a logged-in user it is refused.</li>
 * <li>/media/NAME.wav : seed "media" NAME's seconds of silence, 8000 Hz, 8 bits, mono.</li>
 * </ul>
 */
public class MediaPart {
	/** Each share, as sent: ActionItem, title, sharetype, imgurl, description, user. */
	public static final List<JSONObject> shares=new CopyOnWriteArrayList<JSONObject>();
	/** The SourceID of each image page asked for. */
	public static final List<String> imagePages=new CopyOnWriteArrayList<String>();

	static void register(StandInServer server){
		server.http.createContext("/content/ImageView.",exchange->imagePage(server,exchange));
		server.route("/content/share2aiidnew.",query->share(server,query));
		server.http.createContext("/media/",exchange->media(server,exchange));
	}

	private static void imagePage(StandInServer server,HttpExchange exchange) throws IOException{
		try{
			Map<String,String> query=StandInServer.query(exchange.getRequestURI().getRawQuery());
			String source=query.getOrDefault("SourceID","");
			imagePages.add(source);
			String image=source.startsWith("http")||source.startsWith("/")?source:"/images/"+source+".png";
			send(exchange,"text/html; charset=utf-8",("<html><body style=\"margin:0;background:#000\"><img src=\""+image
					+"\" width=\""+query.getOrDefault("Width","320")+"\"></body></html>").getBytes("UTF-8"));
		}catch(Exception e){
			exchange.sendResponseHeaders(500,-1);
			exchange.close();
		}
	}

	private static JSONObject share(StandInServer server,Map<String,String> query) throws Exception{
		JSONObject user=server.user(query.getOrDefault("LoginStr",""));
		if(user==null)
			return StandInServer.status(false,"Please log in to share");
		JSONObject share=new JSONObject().put("ActionItem",query.get("ActionItem")).put("title",query.get("title"))
				.put("sharetype",query.get("sharetype")).put("imgurl",query.get("imgurl")).put("description",query.get("description"))
				.put("user",user.getString("username"));
		shares.add(share);
		JSONObject claim=server.seed.getJSONObject("shareClaim");
		JSONObject action=new JSONObject().put("title",claim.get("title")).put("actionId",claim.get("actionId")).put("uiControl",claim.get("uiControl"));
		return StandInServer.status(true,"Shared! Claim your points").put("key","ShareType").put("actions",new JSONArray().put(action));
	}

	private static void media(StandInServer server,HttpExchange exchange) throws IOException{
		String name=exchange.getRequestURI().getPath().substring(7).replace(".wav","");
		JSONArray all=server.seed.optJSONArray("media");
		for(int i=0;all!=null&&i<all.length();i++){
			if(all.optJSONObject(i).optString("name").equals(name)){
				int samples=8000*all.optJSONObject(i).optInt("seconds");
				ByteArrayOutputStream wav=new ByteArrayOutputStream();
				wav.write("RIFF".getBytes());
				le(wav,36+samples);
				wav.write("WAVEfmt ".getBytes());
				le(wav,16);
				le(wav,1|(1<<16));
				le(wav,8000);
				le(wav,8000);
				le(wav,1|(8<<16));
				wav.write("data".getBytes());
				le(wav,samples);
				for(int s=0;s<samples;s++)
					wav.write(128);
				send(exchange,"audio/wav",wav.toByteArray());
				return;
			}
		}
		exchange.sendResponseHeaders(404,-1);
		exchange.close();
	}

	/** A 32-bit little-endian number. */
	private static void le(ByteArrayOutputStream out,int value){
		for(int i=0;i<4;i++)
			out.write(value>>(8*i));
	}

	private static void send(HttpExchange exchange,String type,byte[] body) throws IOException{
		exchange.getResponseHeaders().set("Content-Type",type);
		exchange.sendResponseHeaders(200,body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
