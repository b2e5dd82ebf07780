/*
 * Loads the receiver addresses and updates the management view. On success with data, the result
 * is stored on the view and the list is shown; success without data changes nothing. A failed
 * status brings up a warning dialog with the server message and a finish button. Exceptions are
 * printed and otherwise dropped.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressLoader implements Runnable
		{
			private WeShopReceiverAddressMgtView view;
			
			public ReceiverAddressLoader(WeShopReceiverAddressMgtView view)
			{
				this.view = view;
			}
			
			public final void run()
			{
				try
				{
					// Declared final so that the dialog runnable below can read its status
					// message.
					final AddressListResult addressListResult = AppUtil
							.loadReceiverAddresses(WeShopReceiverAddressMgtView.getActivity(view));
					if (addressListResult.status.success)
					{
						if (addressListResult.hasData)
						{
							WeShopReceiverAddressMgtView.setAddressResult(view,
									addressListResult);
							WeShopReceiverAddressMgtView.showAddressList(view);
						}
						return;
					}
					
					// the dialog is shown on the UI thread
					WeShopReceiverAddressMgtView.getActivity(view).runOnUiThread(new Runnable() { public void run() {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							WeShopReceiverAddressMgtView.getActivity(view));
					builder.setIcon(R.drawable.icon_warning).setTitle(R.string.common_dialog_title_warning)
							.setMessage(addressListResult.status.message)
							.setNeutralButton(R.string.common_button_finish, new AddressDialogClickListener(ReceiverAddressLoader.this)).show();
					}});
					return;
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};
