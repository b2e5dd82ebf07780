/*
 * Wires the address management view when run: the add button gets an AddAddressClickListener and
 * the list gets a ReceiverAddressAdapter.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopReceiverAddressMgtView;

public final class AddressViewInitializer implements Runnable
		{
			final WeShopReceiverAddressMgtView view;
			
			public AddressViewInitializer(WeShopReceiverAddressMgtView view)
			{
				this.view = view;
			}
			
			public final void run()
			{
				WeShopReceiverAddressMgtView.getAddButton(view).setOnClickListener(new AddAddressClickListener(this));
				// The adapter reads the view's address result on each call rather than taking a
				// copy.
				ReceiverAddressAdapter adapter = new ReceiverAddressAdapter(
						view, WeShopReceiverAddressMgtView.getActivity(view));
				WeShopReceiverAddressMgtView.getListView(view).setAdapter(adapter);
			}
		};
