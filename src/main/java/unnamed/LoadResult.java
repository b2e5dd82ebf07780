/*
 * Parses the status object that every response carries. All flags default to false and the message
 * to "" when absent.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The status that every response carries under "status": {"success":true,"message":""}; a list's
 * status also tells whether its page is the last, and a failure may offer actions to choose from
 * ("actions"), be final ("fatal") or not worth retrying ("noRetry").
 */
public final class LoadResult implements Serializable {
	public boolean success;
	public String message;
	public boolean isLastPage;
	public boolean fatal;
	public boolean noRetry;
	public ArrayList actions=new ArrayList();

	public LoadResult(JSONObject status){
		this.success=status.optBoolean("success");
		this.message=status.optString("message");
		this.isLastPage=status.optBoolean("isLastPage");
		this.fatal=status.optBoolean("fatal");
		this.noRetry=status.optBoolean("noRetry");
		JSONArray list=status.optJSONArray("actions");
		// An absent actions array leaves the list empty. Each entry becomes an ActionItem, one of
		// the choices offered with a failure, and an entry that is not an object is passed on as
		// null.
		for(int i=0;list!=null&&i<list.length();i++)
			actions.add(new ActionItem(list.optJSONObject(i)));
	}
}
