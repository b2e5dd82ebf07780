package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the back end's forms. seed.json's "forms" holds each form by its
 * actionId (type, title, fields, the actions of its buttons, seats left), "catalogs" the items of
 * each catalog by the value chosen in the spinner it follows, "shareClaim" the action (title,
 * actionId, uiControl) that a share's answer offers and that claims its points.
 * <ul>
 * <li>/action/ActionShow.*?ZID=&amp;ActionID=&amp;SourceID= : the form ActionID: type, title,
 * fields (name, title, type, value, sourceId, catalogId, parent, items: title, value), actions
 * (title, actionId, uiControl).</li>
 * <li>/action/Catalog.*?ActionID=&amp;ZID=&amp;CataLogID=&amp;CataValue= : items (title, value) of
 * catalog CataLogID for the value CataValue.</li>
 * <li>/action/ActionSubmit.*?ZID=&amp;ActionID=&amp;SourceID= (POST, multipart: the values, a
 * photo and a file) : kept in {@link #submissions}; a form's required field left empty fails; a
 * button that reserves takes one of the form's seats, and with none left the answer offers the
 * form's "full" actions; else the form is done (fatal: its button follows the action's
 * uiControl). The share claim answers the points for the share type under ShareType.</li>
 * </ul>
 */
public class FormsPart {
	/** Each submit: its ActionID and values; a file part as "filename, N bytes". */
	public static final List<Map<String,String>> submissions=new CopyOnWriteArrayList<Map<String,String>>();

	static void register(StandInServer server){
		server.route("/action/ActionShow.",query->show(server,query));
		server.route("/action/Catalog.",query->catalog(server,query));
		server.http.createContext("/action/ActionSubmit.",exchange->submit(server,exchange));
	}

	private static JSONObject show(StandInServer server,Map<String,String> query) throws Exception{
		JSONObject form=server.seed.getJSONObject("forms").optJSONObject(query.getOrDefault("ActionID",""));
		if(form==null)
			return StandInServer.status(false,"No such form");
		JSONObject answer=StandInServer.status(true,"");
		for(String key:new String[]{"type","title","fields","actions"})
			answer.put(key,form.get(key));
		return answer;
	}

	private static JSONObject catalog(StandInServer server,Map<String,String> query) throws Exception{
		JSONObject catalog=server.seed.getJSONObject("catalogs").optJSONObject(query.getOrDefault("CataLogID",""));
		if(catalog==null)
			return StandInServer.status(false,"No such catalog");
		return StandInServer.status(true,"").put("items",catalog.optJSONArray(query.getOrDefault("CataValue",""))==null?new JSONArray()
				:catalog.getJSONArray(query.get("CataValue")));
	}

	private static void submit(StandInServer server,HttpExchange exchange) throws IOException{
		String answer;
		try{
			Map<String,String> values=parts(exchange);
			values.put("ActionID",StandInServer.query(exchange.getRequestURI().getRawQuery()).getOrDefault("ActionID",""));
			submissions.add(values);
			answer=answer(server,values).toString();
		}catch(Exception e){
			answer="{\"status\":{\"success\":false,\"message\":"+JSONObject.quote(e.toString())+"}}";
		}
		byte[] body=answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type","application/json; charset=utf-8");
		exchange.sendResponseHeaders(200,body.length);
		OutputStream out=exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static synchronized JSONObject answer(StandInServer server,Map<String,String> values) throws Exception{
		String actionId=values.get("ActionID");
		JSONObject claim=server.seed.getJSONObject("shareClaim");
		if(actionId.equals(String.valueOf(claim.getInt("actionId")))){
			String type=values.get("ShareType");
			if(type==null)
				return StandInServer.status(false,"Nothing shared to claim");
			JSONObject answer=StandInServer.status(true,claim.getInt("points")+" points for your share ("+type+")");
			answer.getJSONObject("status").put("fatal",true);
			return answer;
		}
		JSONObject forms=server.seed.getJSONObject("forms");
		for(String id:forms.keySet()){
			JSONObject form=forms.getJSONObject(id);
			JSONObject button=null;
			for(int i=0;i<form.getJSONArray("actions").length();i++)
				if(String.valueOf(form.getJSONArray("actions").getJSONObject(i).optInt("actionId")).equals(actionId))
					button=form.getJSONArray("actions").getJSONObject(i);
			if(button==null)
				continue;
			JSONArray fields=form.getJSONArray("fields");
			for(int i=0;i<fields.length();i++){
				JSONObject field=fields.getJSONObject(i);
				if(field.optBoolean("required")&&values.getOrDefault(field.getString("name"),"").trim().equals(""))
					return StandInServer.status(false,"Please fill in "+field.getString("title"));
			}
			if(button.optBoolean("reserve")){
				if(form.getInt("seats")<=0){
					JSONObject full=StandInServer.status(false,"No seats left");
					full.getJSONObject("status").put("fatal",false).put("actions",form.getJSONArray("full"));
					return full;
				}
				form.put("seats",form.getInt("seats")-1);
			}
			JSONObject done=StandInServer.status(true,"Thank you, "+values.getOrDefault("name","")+": "+button.getString("title").toLowerCase()+" done");
			done.getJSONObject("status").put("fatal",true);
			return done;
		}
		return StandInServer.status(false,"No such action");
	}

	/** The parts of a multipart/form-data body: a value as its text, a file as "filename, N bytes". */
	private static Map<String,String> parts(HttpExchange exchange) throws IOException{
		String type=exchange.getRequestHeaders().getFirst("Content-Type");
		String boundary="--"+type.substring(type.indexOf("boundary=")+9);
		// ISO-8859-1 keeps one char a byte, so a file's length is its bytes'
		String body=new String(exchange.getRequestBody().readAllBytes(),StandardCharsets.ISO_8859_1);
		Map<String,String> parts=new HashMap<String,String>();
		for(String part:body.split(boundary)){
			int end=part.indexOf("\r\n\r\n");
			if(end<0)
				continue;
			String headers=part.substring(0,end),content=part.substring(end+4,part.length()-2);
			String name=headers.replaceAll("(?s).*?; name=\"([^\"]*)\".*","$1");
			if(headers.contains("filename=\""))
				parts.put(name,headers.replaceAll("(?s).*filename=\"([^\"]*)\".*","$1")+", "+content.length()+" bytes");
			else
				parts.put(name,new String(content.getBytes(StandardCharsets.ISO_8859_1),StandardCharsets.UTF_8));
		}
		return parts;
	}
}
