/*
 * Parses the receiver-address answer, and a missing status throws. hasData tells an answer with no
 * addresses array apart from one with an empty array, since both leave addresses empty. Each entry
 * is read with getJSONObject, so an entry that is not an object fails the whole parse.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's receiver addresses: status, addresses (ReceiverAddressInfo); hasData when the answer carries the list. */
public final class AddressListResult implements Serializable {
	public LoadResult status;
	public boolean hasData;
	public ArrayList addresses=new ArrayList();

	public AddressListResult(String response) throws Exception{
		JSONObject json=new JSONObject(response);
		status=new LoadResult(json.getJSONObject("status"));
		JSONArray list=json.optJSONArray("addresses");
		hasData=list!=null;
		for(int i=0;list!=null&&i<list.length();i++)
			addresses.add(new ReceiverAddressInfo(list.getJSONObject(i)));
	}
}
