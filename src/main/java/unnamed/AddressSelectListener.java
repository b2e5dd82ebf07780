/*
 * Returns the tapped address to the caller: the entry at the bound position goes into the result
 * intent as ReceiverInfo, the result code is set to 10002, and the hosting activity finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class AddressSelectListener implements View.OnClickListener
		{
			private ReceiverAddressAdapter adapter;
			private int position;
			
			AddressSelectListener(ReceiverAddressAdapter adapter, int position)
			{
				this.adapter = adapter;
				this.position = position;
			}
			
			public final void onClick(View v)
			{
				WeShopReceiverAddressMgtView.getLoadingDialog(adapter.view).show();
				Intent intent = new Intent();
				// The list entry must be Serializable; position was fixed when the row was bound.
				intent.putExtra("ReceiverInfo",
						(Serializable)WeShopReceiverAddressMgtView.getAddressResult(adapter.view).addresses.get(position));
				adapter.activity.setResult(10002, intent);
				adapter.activity.finish();
				WeShopReceiverAddressMgtView.getLoadingDialog(adapter.view).dismiss();
			}
		};
