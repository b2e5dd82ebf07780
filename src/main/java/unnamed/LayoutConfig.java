/*
 * Reads a module's layout settings from JSON into Serializable fields. Numbers and flags default
 * to 0 or false, strings to "", and colours are parsed to ARGB ints.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * How a module of a module page is laid out, read from the module's JSON: columns, style (the
 * items' shape, ItemAdapter), align (1 centre, 2 left, 3 right), hideTitle, textColor,
 * topTextColor and backgroundColor ("#rrggbb"), searchUrl (the typed word goes in place of
 * {zhuiword}) and layout (the name of the app's layout that a view module shows).
 */
public final class LayoutConfig implements Serializable {
	public int columns;
	public int style;
	public int align;
	public boolean hideTitle;
	public int textColor;
	public int topTextColor;
	public int backgroundColor;
	public String searchUrl;
	public String layout;

	public LayoutConfig(JSONObject json){
		columns=json.optInt("columns");
		style=json.optInt("style");
		align=json.optInt("align");
		hideTitle=json.optBoolean("hideTitle");
		// Missing colours fall back to opaque black for the texts and fully transparent for the
		// background. A colour that is present but malformed makes Color.parseColor throw
		// IllegalArgumentException, which fails the whole construction.
		textColor=Color.parseColor(json.optString("textColor","#000000"));
		topTextColor=Color.parseColor(json.optString("topTextColor","#000000"));
		backgroundColor=Color.parseColor(json.optString("backgroundColor","#00000000"));
		searchUrl=json.optString("searchUrl");
		layout=json.optString("layout");
	}
}
