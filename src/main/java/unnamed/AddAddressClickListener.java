package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.view.WeShopReceiverAddressMgtView;

final class AddAddressClickListener implements View.OnClickListener
		{
			private AddressViewInitializer initializer;
			
			AddAddressClickListener(AddressViewInitializer paramAddressViewInitializer)
			{
				initializer = paramAddressViewInitializer;
			}
			
			/**
			 * Opens the base activity to add an address: action type 211, not a modification and
			 * not the first address. startActivityForResult returns at once, so the loading dialog
			 * shows only briefly.
			 */
			public final void onClick(View paramView)
			{
				WeShopReceiverAddressMgtView.getLoadingDialog(initializer.view).show();
				Intent localIntent = new Intent(
						WeShopReceiverAddressMgtView.getActivity(initializer.view),
						BaseActivity.class);
				ActionItem localActionItem = new ActionItem();
				localActionItem.actionType = 211;
				localIntent.putExtra("IsModify", false);
				localIntent.putExtra("IsFirst", false);
				localIntent.putExtra("ActionItem", localActionItem);
				WeShopReceiverAddressMgtView.getActivity(initializer.view).startActivityForResult(
						localIntent, 60234);
				WeShopReceiverAddressMgtView.getLoadingDialog(initializer.view).dismiss();
			}
		};
