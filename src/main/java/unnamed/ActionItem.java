/*
 * Carries one action between the server's JSON and the screens. The JSON constructor copies every
 * field under the key of the same name, and AlertHelper.openAction switches on actionType. The
 * class is Serializable, so a whole item, with its nested AdvInfo, can be put into an intent as an
 * extra. Missing keys fall back to 0, false or "", except keepHistory, which falls back to true.
 * The TYPE_ constants name the actionType values that the opener treats specially; any other
 * value, 0 included, opens as a list.
 */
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
	/**
	 * The string fields default to "" so that an item built with the empty constructor can be
	 * URL-encoded into a query by getListParams or loadList, which would fail on null.
	 */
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
	/** 1 keeps the toolbar of a page shown: touches leave it and bring up no floating buttons. */
	public int toolbarLock;
	/** What the dialog of a failed load does to its screen (AlertDialogActivity): 1 close, 2 reload, 6 close as done, 7 home, 8 home reloaded. */
	public int uiControl;
	/** How an action of TYPE_HTML_MODE shows its page, and the ad in its footer (may be null). */
	public WebModeInfo webMode;
	public AdvInfo advInfo;
	/** An order action that changes the order where it is shown (the list reloads in place). */
	public boolean inPlace;
	/** Set once the user has confirmed an order action. */
	public boolean confirmed;
	/** What a paid action adds to its query (PayGetTask). */
	public String extra="";
	/** The server that an action asks ("": the app's) and how long its answer may be cached (a form's catalog, PayGetTask). */
	public String hostType="";
	public int cacheTime;

	/** The type of an action that opens a web address in the screen of an action. */
	public static final int TYPE_URL=5;
	/** A content page: the server's HTML of a content item (ContentShowView). */
	public static final int TYPE_CONTENT=6;
	/** A commodity page: rows of the server's commodities (CommodityDetailPageView). */
	public static final int TYPE_COMMODITY=7;
	/** Messages with a user, actionParam "&toUID=<id>" (MessageActionTask). */
	public static final int TYPE_MESSAGES=240;
	/** The user's last message with each other user (MessageItemLoadTask). */
	public static final int TYPE_LAST_MESSAGES=241;
	/** The shop's login by a code sent to the phone (WeShopLoginView). */
	public static final int TYPE_PHONE_LOGIN=242;
	/** The type of the option list: settings, update check, account, logout. */
	public static final int TYPE_OPTION_LIST=11;
	/** The web app at url, in a Cordova web view after its ad (PhoneGap). */
	public static final int TYPE_WEB_APP=14;
	/** A page in HTML mode (HtmlModeActivity): webMode, advInfo. */
	public static final int TYPE_HTML_MODE=15;
	/** The detail of an order (OrderDetailLoadTask). */
	public static final int TYPE_ORDER_DETAIL=233;
	/** The appeal against an order (WeShopArgueActivity). */
	public static final int TYPE_ORDER_APPEAL=234;
	/** The evaluation of a received order, with photos (WeShopEvaluationView). */
	public static final int TYPE_ORDER_EVALUATION=235;
	/** Closes an order (OrderCloseTask). */
	public static final int TYPE_ORDER_CLOSE=236;
	/** Pays for an unpaid order (WeShopPayActivity); actionParam TID=&TIDs=&toUID=. */
	public static final int TYPE_ORDER_PAY=237;
	/** Paying for a server action (PaylistActivity): host, extra, timeout; its uiControl is the result. */
	public static final int TYPE_PAYLIST=18;
	/** The type of an action that plays the media at its url (MediaPlayerActivity). */
	public static final int TYPE_MEDIA=8;
	/** A post with its forwards and comments (WeiboDetailPageView). */
	public static final int TYPE_WEIBO=12;
	/** The comment list of actionParam "&PostID=<id>" (CommentLoadTask, WeShopCommentListView). */
	public static final int TYPE_COMMENTS=13;
	/** A shop item's page, actionParam "ItemID=<id>" (WeShopDetailPageView). */
	public static final int TYPE_SHOP_ITEM=17;
	/** A form that loads from the server (ActionView); 3 shows a share's result as a form. */
	public static final int TYPE_FORM=9;

	/**
	 * Used by AppUtil.handleUrl for an "actionitems:" link, which sets only actionId. actionType
	 * stays 0, so openAction takes its default branch and loads the item as a list.
	 */
	public ActionItem(){
	}

	/** An action that opens a web address: a module page's search. */
	public ActionItem(UrlSource source){
		// Only the type and url are set; every other field keeps its default.
		actionType=TYPE_URL;
		url=source.url;
	}

	/**
	 * confirmed is not read here and stays false. webMode and advInfo stay null when their keys
	 * are absent, and openAction passes them on as extras in that state.
	 */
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
		// Unlike the other booleans, a missing keepHistory reads as true, which matches the
		// field's default.
		keepHistory=json.optBoolean("keepHistory",true);
		extraParams=json.optString("extraParams");
		parentId=json.optString("parentId");
		isDefault=json.optBoolean("isDefault");
		url=json.optString("url");
		toolbarLock=json.optInt("toolbarLock");
		uiControl=json.optInt("uiControl");
		// optJSONObject is called twice: once to test for the key and once to build the nested
		// object from it.
		if(json.optJSONObject("webMode")!=null)
			webMode=new WebModeInfo(json.optJSONObject("webMode"));
		if(json.optJSONObject("advInfo")!=null)
			advInfo=new AdvInfo(json.optJSONObject("advInfo"));
		inPlace=json.optBoolean("inPlace");
		extra=json.optString("extra");
		hostType=json.optString("hostType");
		cacheTime=json.optInt("cacheTime");
	}
}
