/*
 * Serializable. Every field is read with opt* defaults, so missing keys give an empty url and
 * false flags. landscape and portrait are read independently and can both be true.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** How HTML mode (HtmlModeActivity) shows its page url: full screen, its orientation, and whether a touch on the page hides the toolbar. */
public final class WebModeInfo implements Serializable {
	public String url="";
	public boolean fullScreen;
	public boolean landscape;
	public boolean portrait;
	public boolean autoHideToolbar;

	public WebModeInfo(JSONObject json){
		url=json.optString("url");
		fullScreen=json.optBoolean("fullScreen");
		landscape=json.optBoolean("landscape");
		portrait=json.optBoolean("portrait");
		autoHideToolbar=json.optBoolean("autoHideToolbar");
	}
}
