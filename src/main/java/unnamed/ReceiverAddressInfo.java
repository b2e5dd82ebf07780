/*
 * Holds one address, built in one of two ways. The no-argument constructor leaves texts empty and
 * ids 0, for an address still to be filled in. The JSON constructor copies every field: missing
 * ids read as 0, missing texts as empty, and a missing isDefault as false.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A receiver address of the user: the area ids (province, city, district), the street address,
 * fullAddress "province city district street", the receiver, his numbers and whether it is the
 * default one.
 */
public final class ReceiverAddressInfo implements Serializable {
	public int id;
	public int province;
	public int city;
	public int district;
	/**
	 * Texts start empty rather than null. In the JSON path, optString also gives empty text for
	 * missing keys, so no text field is ever null.
	 */
	public String address="";
	public String fullAddress="";
	public String receiverName="";
	public String mobileNumber="";
	public String postCode="";
	public String areaCode="";
	public String phoneNumber="";
	public String phoneExt="";
	public boolean isDefault;

	public ReceiverAddressInfo(){
	}

	public ReceiverAddressInfo(JSONObject json){
		id=json.optInt("id");
		province=json.optInt("province");
		city=json.optInt("city");
		district=json.optInt("district");
		address=json.optString("address");
		fullAddress=json.optString("fullAddress");
		receiverName=json.optString("receiverName");
		mobileNumber=json.optString("mobileNumber");
		postCode=json.optString("postCode");
		areaCode=json.optString("areaCode");
		phoneNumber=json.optString("phoneNumber");
		phoneExt=json.optString("phoneExt");
		isDefault=json.optBoolean("isDefault");
	}
}
