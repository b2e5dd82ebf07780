/*
 * On a tap, starts BaseActivity with request code 60234 for one receiver address. The address at
 * the captured index in the view's current result goes in as ReceiverInfo, with an action item of
 * type 200004. The index is fixed when the listener is made, so it must still match the address
 * list at tap time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverAddressClickListener implements View.OnClickListener
{
   private ReceiverAddressAdapter adapter;
   private int index;
	
	ReceiverAddressClickListener(ReceiverAddressAdapter adapter, int index) {
		this.adapter = adapter;
		this.index = index;
	}
	
	@Override
	public final void onClick(View view) {
		// Show loading dialog
		WeShopReceiverAddressMgtView.getLoadingDialog(this.adapter.view).show();
		
		Intent start = new Intent(this.adapter.activity, BaseActivity.class);
		start.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressResult(this.adapter.view).addresses.get(this.index));
		
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200004;
		start.putExtra("ActionItem", actionItem);
		
		this.adapter.activity.startActivityForResult(start, 60234);
		
		// Hide loading dialog
		WeShopReceiverAddressMgtView.getLoadingDialog(this.adapter.view).dismiss();
	}
}
