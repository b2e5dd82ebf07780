/*
 * Parses the home configuration from the answer string. status is required and getJSONObject
 * throws without it, while every other key has a default.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The home screen's configuration, the answer of /content/AppConfig: {"status":{..},
 * "homeHtml":"", "menuType":0, "hideAccount":false, "banner":{"backgroundColor":"#rrggbb",
 * "delay":3000}, "menu":[item groups], "bottom":[actions], "modulePage":{..}}; banner and
 * modulePage may be left out.
 */
public final class HomeConfig {
	public LoadResult status;
	public String homeHtml;
	public int menuType;
	public boolean hideAccount;
	public Banner banner;
	public ModulePage modulePage;
	public ArrayList menuItems=new ArrayList();
	public ArrayList bottomItems=new ArrayList();

	public static final class Banner {
		public int backgroundColor;
		public int delay;
	}

	public HomeConfig(String json) throws JSONException{
		JSONObject object=new JSONObject(json);
		status=new LoadResult(object.getJSONObject("status"));
		homeHtml=object.optString("homeHtml");
		menuType=object.optInt("menuType");
		hideAccount=object.optBoolean("hideAccount");
		JSONObject bannerJson=object.optJSONObject("banner");
		if(bannerJson!=null){
			banner=new Banner();
			// Color.parseColor throws IllegalArgumentException on a malformed colour, and that
			// exception leaves the constructor; without backgroundColor, black is used.
			banner.backgroundColor=Color.parseColor(bannerJson.optString("backgroundColor","#000000"));
			// delay defaults to 0 when it is absent.
			banner.delay=bannerJson.optInt("delay");
		}
		// modulePage stays null when it is absent, as banner does.
		if(object.optJSONObject("modulePage")!=null)
			modulePage=new ModulePage(object.getJSONObject("modulePage"));
		JSONArray menu=object.optJSONArray("menu");
		// Each menu element becomes an ItemGroup and each bottom element an ActionItem; an element
		// that is not an object throws.
		for(int i=0;menu!=null&&i<menu.length();i++)
			menuItems.add(new ItemGroup(menu.getJSONObject(i)));
		JSONArray bottom=object.optJSONArray("bottom");
		for(int i=0;bottom!=null&&i<bottom.length();i++)
			bottomItems.add(new ActionItem(bottom.getJSONObject(i)));
	}
}
