/*
 * AppUtil.handleUrl sets ACTION for "action:" links and ACTIONGROUP for "actiongroup:" links.
 */
package unnamed;

/** What a link in a page asks for (UrlRoute.type): nothing of the app, one of the page's actions, or a group of actions. */
public enum ActionType {
	NONE,ACTION,ACTIONGROUP
}
