/*
 * Mutable result of routing one link. Defaults are empty strings, ActionType.NONE and false flags,
 * so readers need not check for null.
 */
package unnamed;

/**
 * Where a link tapped in a page goes (AppUtil.handleUrl): another content item loaded in the page
 * (url, navId), an action of the page (type ACTION, param its index), a group of actions (type
 * ACTIONGROUP, param its id) or an original web address that the page's WebView loads itself.
 */
public final class UrlRoute {
	public boolean isOrgUrl;
	public boolean loadInView;
	public String url="";
	public String navId="";
	public ActionType type=ActionType.NONE;
	public String param="";
}
