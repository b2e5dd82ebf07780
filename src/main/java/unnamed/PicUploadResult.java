/*
 * Parses an upload answer and throws with the server's message when status is not a success, so a
 * returned object always has success true. After that, picInfos must exist and each entry needs an
 * int id, or JSONException is thrown.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The answer of a picture upload: status and the pictures stored (picInfos, each an id). */
public final class PicUploadResult {
	public LoadResult status;
	public ArrayList picInfos=new ArrayList();

	public PicUploadResult(String response) throws Exception{
		JSONObject json=new JSONObject(response);
		status=new LoadResult(json.getJSONObject("status"));
		if(!status.success)
			throw new Exception(status.message);
		JSONArray list=json.getJSONArray("picInfos");
		for(int i=0;i<list.length();i++)
			picInfos.add(new PicInfo(list.getJSONObject(i).getInt("id")));
	}
}
