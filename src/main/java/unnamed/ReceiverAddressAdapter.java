/*
 * Feeds the receiver addresses of a WeShopReceiverAddressMgtView into a ListView. The count, the
 * items and the row contents are read from the view's address result at each call, so rows show
 * whatever result the view holds at that moment. Each row reuses an AddressViewHolder stored as
 * its tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter
{
	BaseActivity activity;
	private LayoutInflater inflater;
	final WeShopReceiverAddressMgtView view;

	public ReceiverAddressAdapter(WeShopReceiverAddressMgtView view,
			BaseActivity activity)
	{
		super();
		this.view = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
	}

	public final int getCount()
	{
		return WeShopReceiverAddressMgtView.getAddressResult(view).addresses.size();
	}

	public final Object getItem(int position)
	{
		return WeShopReceiverAddressMgtView.getAddressResult(view).addresses.get(position);
	}

	public final long getItemId(int position)
	{
		// Ids are positions, so they do not stay with an address when the list changes.
		return position;
	}

	public final View getView(final int position, View convertView, ViewGroup parent)
	{
		AddressViewHolder holder;
		// Only a new row looks up its child views; a recycled row gets them from its tag.
		if (convertView == null)
		{
			convertView = this.inflater.inflate(R.layout.address_item, null);
			holder = new AddressViewHolder(view);
			holder.nameView = ((TextView)convertView
					.findViewById(R.id.address_name));
			holder.phoneView = ((TextView)convertView
					.findViewById(R.id.address_phone));
			holder.postcodeView = ((TextView)convertView
					.findViewById(R.id.address_postcode));
			holder.addressView = ((TextView)convertView.findViewById(R.id.address_text));
			holder.defaultView = ((TextView)convertView.findViewById(R.id.address_default));
			convertView.setTag(holder);
		} else
		{
			holder = (AddressViewHolder)convertView.getTag();
		}
		ReceiverAddressInfo info = (ReceiverAddressInfo)WeShopReceiverAddressMgtView
				.getAddressResult(view).addresses.get(position);
		// Both visibility states are set because a recycled row keeps the state set for its
		// previous address.
		if (info.isDefault)
			holder.defaultView.setVisibility(View.VISIBLE);
		else
			holder.defaultView.setVisibility(View.GONE);
		holder.postcodeView.setText(info.postCode);
		holder.addressView.setText(info.address);
		holder.nameView.setText(info.receiverName);
		holder.phoneView.setText(info.mobileNumber);
		// The listeners are replaced on each bind so that a recycled row acts on its new position.
		holder.nameView.setOnClickListener(new AddressSelectListener(this, position));
		holder.phoneView.setOnClickListener(new ReceiverAddressClickListener(this, position));
		return convertView;
	}
}
