/*
 * Groups five text views for one address row; the constructor takes the address view but stores
 * nothing from it.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2605853.view.WeShopReceiverAddressMgtView;

public final class AddressViewHolder {
	TextView nameView;
	TextView addressView;
	TextView phoneView;
	TextView defaultView;
	TextView postcodeView;
	
	AddressViewHolder(WeShopReceiverAddressMgtView view)
	{
	    
	}
}
