/*
 * Answers the post routes from the seed's in-memory posts, so a delete removes the comment for
 * every later answer. show and list page forwards and comments ten rows at a time through rows,
 * page N covering indices (N-1)*10 up to, not including, N*10. A next link appears only while the
 * list is longer than that, so 25 comments give pages 1 to 3 and no link after page 3. CommentList
 * pages by its own PageSize, default 20. Every handler is static synchronized, so all share the
 * class lock.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the back end's posts with their forwards and comments. seed.json's
 * "weiboPosts" holds each post by its ActionID: user (name, avatarUrl, action), contents (text and
 * the action of a link), picture, postInfo, forwards (userId, name, text) and comments (id, userId,
 * name, time, text), kept in memory.
 * <ul>
 * <li>/content/ContentShow.*?ActionID= of a post (through ContentPart): status, title, pageCount 1
 * and content, the post as a JSON text: item (user, contents, picture, postInfo, forwardCount,
 * commentCount), forwards and comments (items: the first page of rows, each a user and contents;
 * nextPage: the PageID of the later pages, "ActionID/forwards" or "ActionID/comments", while there
 * are any), commentAction (the post's comment list, type 13).</li>
 * <li>/content/WeiboList.*?PageID=&amp;Page= : status, content.list.items (rows as above),
 * content.list.next (the PageID while later pages follow), pager.page.</li>
 * <li>/content/CommentList.*?PostID=&amp;Page=&amp;PageSize= : status (isLastPage), comments (id,
 * userId, title: the author's name, avatarUrl, content, time).</li>
 * <li>/content/CommentDelete.*?CommentID=&amp;LoginStr= : deletes a comment of LoginStr's user;
 * status only, a failure for another's comment.</li>
 * </ul>
 */
public class WeiboPart {
	static final int PAGE_SIZE=10;

	static void register(StandInServer server){
		server.route("/content/WeiboList.",query->list(server,query));
		server.route("/content/CommentList.",query->comments(server,query));
		server.route("/content/CommentDelete.",query->delete(server,query));
	}

	/** The posts by ActionID, as the server holds them. */
	public static JSONObject posts(StandInServer server) throws Exception{
		return server.seed.getJSONObject("weiboPosts");
	}

	/** The answer of /content/ContentShow.* for a post. */
	static synchronized JSONObject show(StandInServer server,String actionId) throws Exception{
		JSONObject post=posts(server).getJSONObject(actionId);
		JSONObject item=new JSONObject().put("user",post.getJSONObject("user")).put("contents",post.getJSONArray("contents"))
				.put("picture",post.optJSONObject("picture")).put("postInfo",post.getString("postInfo"))
				.put("forwardCount",post.getJSONArray("forwards").length()).put("commentCount",post.getJSONArray("comments").length());
		JSONObject forwards=new JSONObject().put("items",rows(post.getJSONArray("forwards"),1));
		if(post.getJSONArray("forwards").length()>PAGE_SIZE)
			forwards.put("nextPage",actionId+"/forwards");
		JSONObject comments=new JSONObject().put("items",rows(post.getJSONArray("comments"),1));
		if(post.getJSONArray("comments").length()>PAGE_SIZE)
			comments.put("nextPage",actionId+"/comments");
		JSONObject content=new JSONObject().put("item",item).put("forwards",forwards).put("comments",comments)
				.put("commentAction",new JSONObject().put("actionType",13).put("title","Comments").put("actionParam","&PostID="+actionId));
		return StandInServer.status(true,"").put("title",post.getString("title")).put("webUrl","").put("actions",new JSONArray())
				.put("pageCount",1).put("content",content.toString());
	}

	/** Page page of forwards or comments as rows of a user and contents. */
	private static JSONArray rows(JSONArray list,int page) throws Exception{
		JSONArray rows=new JSONArray();
		for(int i=(page-1)*PAGE_SIZE;i<Math.min(list.length(),page*PAGE_SIZE);i++){
			JSONObject row=list.getJSONObject(i);
			rows.put(new JSONObject().put("user",new JSONObject().put("name",row.getString("name")).put("avatarUrl",row.optString("avatarUrl")))
					.put("contents",new JSONArray().put(new JSONObject().put("text",row.getString("text")))));
		}
		return rows;
	}

	private static synchronized JSONObject list(StandInServer server,Map<String,String> query) throws Exception{
		String[] pageId=query.getOrDefault("PageID","").split("/");
		JSONObject post=posts(server).optJSONObject(pageId[0]);
		if(post==null||pageId.length<2||!post.has(pageId[1]))
			return StandInServer.status(false,"No such list: "+query.get("PageID"));
		JSONArray all=post.getJSONArray(pageId[1]);
		int page=Integer.parseInt(query.getOrDefault("Page","1"));
		JSONObject list=new JSONObject().put("items",rows(all,page));
		if(all.length()>page*PAGE_SIZE)
			list.put("next",query.get("PageID"));
		return StandInServer.status(true,"").put("content",new JSONObject().put("list",list)).put("pager",new JSONObject().put("page",page));
	}

	private static synchronized JSONObject comments(StandInServer server,Map<String,String> query) throws Exception{
		JSONObject post=posts(server).optJSONObject(query.getOrDefault("PostID",""));
		if(post==null)
			return StandInServer.status(false,"No such post: "+query.get("PostID"));
		JSONArray all=post.getJSONArray("comments");
		int page=Integer.parseInt(query.getOrDefault("Page","1"));
		int size=Integer.parseInt(query.getOrDefault("PageSize","20"));
		JSONArray comments=new JSONArray();
		for(int i=(page-1)*size;i<Math.min(all.length(),page*size);i++){
			JSONObject comment=all.getJSONObject(i);
			comments.put(new JSONObject().put("id",comment.getString("id")).put("userId",comment.getString("userId")).put("title",comment.getString("name"))
					.put("avatarUrl",comment.optString("avatarUrl")).put("content",comment.getString("text")).put("time",comment.getString("time")));
		}
		JSONObject answer=StandInServer.status(true,"").put("comments",comments);
		answer.getJSONObject("status").put("isLastPage",all.length()<=page*size);
		return answer;
	}

	private static synchronized JSONObject delete(StandInServer server,Map<String,String> query) throws Exception{
		JSONObject user=server.user(query.getOrDefault("LoginStr",""));
		String id=query.getOrDefault("CommentID","");
		for(String actionId:posts(server).keySet()){
			JSONArray comments=posts(server).getJSONObject(actionId).getJSONArray("comments");
			for(int i=0;i<comments.length();i++){
				if(!comments.getJSONObject(i).getString("id").equals(id))
					continue;
				if(user==null||!user.getString("userId").equals(comments.getJSONObject(i).getString("userId")))
					return StandInServer.status(false,"Only your own comments can be deleted");
				comments.remove(i);
				return StandInServer.status(true,"");
			}
		}
		return StandInServer.status(false,"No such comment: "+id);
	}
}
