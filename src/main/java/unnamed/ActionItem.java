package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One action of the app: what a menu, list or module item opens. The server sends it as a JSON
 * object with these field names; actionType picks the screen (AlertHelper.openAction).
 */
public final class ActionItem implements Serializable {
	public int actionType;
	public int actionId;
	public String sourceId="";
	public int zid;
	public String actionParam="";
	public String title="";
	public String iconUrl="";
	public int iconType;
	public int sysType;
	public int menuType;
	public int viewType;
	/** When false the opened screen is left out of the back stack. */
	public boolean keepHistory=true;
	/** The category a list is filtered by, and the group a grid drills into. */
	public String extraParams="";
	public String parentId="";
	/** The action that a tap on its group opens; otherwise the group's first. */
	public boolean isDefault;
	/** The web address that an action of TYPE_URL opens. */
	public String url="";

	/** The type of an action that opens a web address in the screen of an action. */
	public static final int TYPE_URL=5;
	/** The type of an action that plays the media at its url (MediaPlayerActivity). */
	public static final int TYPE_MEDIA=8;

	public ActionItem(){
	}

	/** An action that opens a web address: a module page's search. */
	public ActionItem(UrlSource source){
		actionType=TYPE_URL;
		url=source.url;
	}

	public ActionItem(JSONObject json){
		actionType=json.optInt("actionType");
		actionId=json.optInt("actionId");
		sourceId=json.optString("sourceId");
		zid=json.optInt("zid");
		actionParam=json.optString("actionParam");
		title=json.optString("title");
		iconUrl=json.optString("iconUrl");
		iconType=json.optInt("iconType");
		sysType=json.optInt("sysType");
		menuType=json.optInt("menuType");
		viewType=json.optInt("viewType");
		keepHistory=json.optBoolean("keepHistory",true);
		extraParams=json.optString("extraParams");
		parentId=json.optString("parentId");
		isDefault=json.optBoolean("isDefault");
		url=json.optString("url");
	}
}
