/*
 * Parses a module home page: the page colour, background image and text style. Then it builds one
 * Module per entry of "modules", each with its type, its LayoutConfig and its action groups.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A home made of modules: {"backgroundColor":"#rrggbb","backgroundImage":url,"textStyle":0,
 * "modules":[{"type":ModulePageLayout's kind, its LayoutConfig's fields, "items":[action groups]}]};
 * textStyle is the Typeface style of the text frames.
 */
public final class ModulePage {
	public int backgroundColor;
	public String backgroundImage;
	public int textStyle;
	public ArrayList modules=new ArrayList();

	public static final class Module {
		public int type;
		public LayoutConfig config;
		public ArrayList items=new ArrayList();
	}

	public ModulePage(JSONObject json) throws JSONException{
		String color=json.optString("backgroundColor");
		// An absent or empty colour becomes 0, which is transparent, instead of going to
		// Color.parseColor, which would throw on "".
		backgroundColor=color.equals("")?0:Color.parseColor(color);
		backgroundImage=json.optString("backgroundImage");
		textStyle=json.optInt("textStyle");
		JSONArray list=json.optJSONArray("modules");
		for(int i=0;list!=null&&i<list.length();i++){
			Module module=new Module();
			module.type=list.getJSONObject(i).optInt("type");
			// The same module object feeds both type and LayoutConfig, so the layout keys sit
			// beside "type" in each module.
			module.config=new LayoutConfig(list.getJSONObject(i));
			JSONArray items=list.getJSONObject(i).optJSONArray("items");
			// A missing items array leaves the module with no groups, while an entry that is not
			// an object throws.
			for(int j=0;items!=null&&j<items.length();j++)
				module.items.add(new ActionGroup(items.getJSONObject(j)));
			modules.add(module);
		}
	}
}
