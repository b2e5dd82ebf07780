package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in's content and commodity pages, from seed.json's "contentPages": a page is
 * found by NavID, or without one by ActionID.
 * <ul>
 * <li>/content/ContentShow.*?ZID=&amp;ActionID=&amp;ActionParam=&amp;Url=&amp;Page=&amp;NoOptimize=&amp;NavID=&amp;Refresh=&amp;Width= :
 * status, title, webUrl, pageCount, content (page Page of the item's HTML; optimized, its style
 * attributes taken out, unless NoOptimize is 1; a commodity page's rows as a JSON array of
 * imageUrl, text, action) and actions (which links "action:N" name). A page with "status" answers
 * that failure.</li>
 * <li>/content/PageVisit.*?Url= : counts a page shown; status only.</li>
 * <li>The ActionID of a post of seed.json's "weiboPosts" is answered by WeiboPart.</li>
 * </ul>
 */
public class ContentPart {
	/** The queries of /content/ContentShow, oldest first. */
	public static final List<Map<String,String>> requests=new CopyOnWriteArrayList<Map<String,String>>();
	static final Map<String,Integer> visits=new java.util.concurrent.ConcurrentHashMap<String,Integer>();

	static void register(StandInServer server){
		server.route("/content/ContentShow.",query->show(server,query));
		server.route("/content/PageVisit.",query->{
			visits.merge(query.getOrDefault("Url",""),1,Integer::sum);
			return StandInServer.status(true,"");
		});
	}

	private static JSONObject show(StandInServer server,Map<String,String> query) throws Exception{
		requests.add(query);
		if(WeiboPart.posts(server).has(query.getOrDefault("ActionID","")))
			return WeiboPart.show(server,query.get("ActionID"));
		String nav=query.getOrDefault("NavID","");
		JSONObject page=server.seed.getJSONObject("contentPages").optJSONObject(nav.equals("")?query.getOrDefault("ActionID",""):nav);
		if(page==null)
			return StandInServer.status(false,"No such page: "+nav);
		if(page.has("status"))
			return new JSONObject().put("status",page.getJSONObject("status"));
		JSONObject answer=StandInServer.status(true,"").put("title",page.getString("title")).put("webUrl",page.optString("webUrl"))
				.put("actions",page.optJSONArray("actions")==null?new JSONArray():page.getJSONArray("actions"));
		if(page.has("rows"))
			return answer.put("pageCount",1).put("content",page.getJSONArray("rows").toString());
		JSONArray pages=page.getJSONArray("pages");
		int number=Math.min(Math.max(1,Integer.parseInt(query.getOrDefault("Page","1"))),pages.length());
		String html=pages.getString(number-1);
		if(!query.getOrDefault("NoOptimize","0").equals("1"))
			html=html.replaceAll(" style=\"[^\"]*\"","");
		return answer.put("pageCount",pages.length()).put("content",html);
	}
}
