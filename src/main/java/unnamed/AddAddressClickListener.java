/*
 * Handles a tap on the add-address button by opening BaseActivity with an ActionItem of type 211
 * and the extras IsModify and IsFirst both false, waiting for a result under request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.view.WeShopReceiverAddressMgtView;

final class AddAddressClickListener implements View.OnClickListener
		{
			private AddressViewInitializer initializer;
			
			AddAddressClickListener(AddressViewInitializer initializer)
			{
				this.initializer = initializer;
			}
			
			public final void onClick(View v)
			{
				// The loading dialog is shown and then dismissed within this same call, around the
				// launch.
				WeShopReceiverAddressMgtView.getLoadingDialog(initializer.view).show();
				Intent intent = new Intent(
						WeShopReceiverAddressMgtView.getActivity(initializer.view),
						BaseActivity.class);
				ActionItem actionItem = new ActionItem();
				actionItem.actionType = 211;
				intent.putExtra("IsModify", false);
				intent.putExtra("IsFirst", false);
				intent.putExtra("ActionItem", actionItem);
				WeShopReceiverAddressMgtView.getActivity(initializer.view).startActivityForResult(
						intent, 60234);
				WeShopReceiverAddressMgtView.getLoadingDialog(initializer.view).dismiss();
			}
		};
