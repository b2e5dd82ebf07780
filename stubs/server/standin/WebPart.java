/*
 * register hooks two handlers onto the server: an ad route answering status plus adv when seeded,
 * and a /web/ context whose page answers 404 for unknown names.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;

import java.io.IOException;

/**
 * The stand-in's paths of the web app and HTML mode, on seed.json's "web".
 * <ul>
 * <li>/content/AdvConfig.* : the web app's ad configuration, "web".adv: adv (actionType, imageUrl,
 * backgroundColor, delayMillis, intervalMinutes, touchToDismiss, items: the ad's actions); no adv
 * when the seed has none.</li>
 * <li>/web/NAME : the HTML page "web".pages.NAME, with {server} this server's address.</li>
 * </ul>
 */
public class WebPart {
	/** The web app's ad configuration, for a test to change. */
	public static JSONObject adv(StandInServer server) throws Exception{
		return server.seed.getJSONObject("web").getJSONObject("adv");
	}

	static void register(StandInServer server){
		server.route("/content/AdvConfig.",query->{
			JSONObject answer=StandInServer.status(true,"");
			JSONObject adv=server.seed.getJSONObject("web").optJSONObject("adv");
			return adv==null?answer:answer.put("adv",adv);
		});
		server.http.createContext("/web/",exchange->page(server,exchange));
	}

	private static void page(StandInServer server,HttpExchange exchange) throws IOException{
		String page=server.seed.optJSONObject("web").optJSONObject("pages").optString(exchange.getRequestURI().getPath().substring(5),null);
		if(page==null){
			exchange.sendResponseHeaders(404,-1);
		}else{
			byte[] body=page.replace("{server}","http://"+exchange.getRequestHeaders().getFirst("Host")).getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type","text/html; charset=utf-8");
			exchange.sendResponseHeaders(200,body.length);
			exchange.getResponseBody().write(body);
		}
		exchange.close();
	}
}
