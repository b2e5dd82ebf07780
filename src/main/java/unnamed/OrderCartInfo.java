/*
 * Reads the cart's receiver details from JSON into Serializable fields. The hasReceiver flag
 * decides whether the name is read at all, even if the JSON carries one.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The receiver part of the cart: {"hasReceiver","receiver","address","receiverId","orderIdentity","addressAction"}. */
public final class OrderCartInfo implements Serializable {
	public boolean hasReceiver;
	/** The receiver's name, or null while the order has none. */
	public String receiver;
	public String address;
	public long receiverId;
	public String orderIdentity;
	/** The action of the cart's address button; null when the server sends none. */
	public ActionItem addressAction;

	public OrderCartInfo(JSONObject json){
		hasReceiver=json.optBoolean("hasReceiver");
		receiver=hasReceiver?json.optString("receiver"):null;
		address=json.optString("address");
		// An absent receiverId becomes 0, and an absent address or orderIdentity becomes ""
		// through the opt getters.
		receiverId=json.optLong("receiverId");
		orderIdentity=json.optString("orderIdentity");
		if(json.optJSONObject("addressAction")!=null)
			addressAction=new ActionItem(json.optJSONObject("addressAction"));
	}
}
