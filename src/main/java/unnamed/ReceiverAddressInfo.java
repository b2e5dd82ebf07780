package unnamed;

import java.io.Serializable;

/** PLACEHOLDER for issue 16's receiver address: only the fields that the cart reads. */
public final class ReceiverAddressInfo implements Serializable {
	public int id;
	public String receiverName="";
	public String mobileNumber="";
	public String phoneNumber="";
	public String address="";
	public int cityId;
}
