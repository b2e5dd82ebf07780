package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

/**
 * A home made of modules: {"backgroundColor":"#rrggbb","backgroundImage":url,...}.
 */
public final class ModulePage {
	public int backgroundColor;
	public String backgroundImage;

	public ModulePage(JSONObject json){
		String color=json.optString("backgroundColor");
		backgroundColor=color.equals("")?0:Color.parseColor(color);
		backgroundImage=json.optString("backgroundImage");
	}
}
