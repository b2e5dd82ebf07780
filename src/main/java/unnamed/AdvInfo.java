/*
 * Built from the ad object inside an action's JSON; each nested item is parsed as a full
 * ActionItem.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An ad: its image imageUrl, shown on backgroundColor for delayMillis, at most once in
 * intervalMinutes; actionType 0 or 1 is an image ad, and with 0 a tap on the image opens the
 * first of its actions (items). touchToDismiss lets a touch close it.
 */
public final class AdvInfo implements Serializable {
	public int actionType;
	public String imageUrl="";
	public int backgroundColor;
	public int delayMillis;
	public int intervalMinutes;
	public boolean touchToDismiss;
	public ArrayList items=new ArrayList();

	public AdvInfo(JSONObject json){
		actionType=json.optInt("actionType");
		imageUrl=json.optString("imageUrl");
		// A missing backgroundColor falls back to "#000000", opaque black. A value that is present
		// but malformed makes Color.parseColor throw IllegalArgumentException, which escapes both
		// this constructor and the enclosing ActionItem's.
		backgroundColor=Color.parseColor(json.optString("backgroundColor","#000000"));
		delayMillis=json.optInt("delayMillis");
		intervalMinutes=json.optInt("intervalMinutes");
		touchToDismiss=json.optBoolean("touchToDismiss");
		JSONArray list=json.optJSONArray("items");
		for(int i=0;list!=null&&i<list.length();i++)
			items.add(new ActionItem(list.optJSONObject(i)));
	}
}
