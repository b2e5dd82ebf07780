package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.view.WeShopReceiverAddressMgtView;

/**
 * Adapter over the address list held by the view. It keeps no copy, so the count and the rows
 * always follow the view's current result.
 */
public final class ReceiverAddressAdapter extends BaseAdapter
{
	BaseActivity activity;
	private LayoutInflater inflater;
	final WeShopReceiverAddressMgtView view;

	public ReceiverAddressAdapter(WeShopReceiverAddressMgtView paramWeShopReceiverAddressMgtView,
			BaseActivity paramBaseActivity)
	{
		super();
		view = paramWeShopReceiverAddressMgtView;
		this.activity = paramBaseActivity;
		this.inflater = LayoutInflater.from(this.activity);
	}

	public final int getCount()
	{
		return WeShopReceiverAddressMgtView.getAddressResult(view).addresses.size();
	}

	public final Object getItem(int paramInt)
	{
		return WeShopReceiverAddressMgtView.getAddressResult(view).addresses.get(paramInt);
	}

	/**
	 * The row position is the id, so ids change when the list reloads.
	 */
	public final long getItemId(int paramInt)
	{
		return paramInt;
	}

	public final View getView(final int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		AddressViewHolder localAddressViewHolder;
		// Only a freshly inflated row gets a holder. A recycled row must already carry its holder
		// as its tag.
		if (paramView == null)
		{
			paramView = this.inflater.inflate(2130903137, null);
			localAddressViewHolder = new AddressViewHolder(view);
			localAddressViewHolder.nameView = ((TextView)paramView
					.findViewById(2131296626));
			localAddressViewHolder.phoneView = ((TextView)paramView
					.findViewById(2131296627));
			localAddressViewHolder.postcodeView = ((TextView)paramView
					.findViewById(2131296630));
			localAddressViewHolder.addressView = ((TextView)paramView.findViewById(2131296628));
			localAddressViewHolder.defaultView = ((TextView)paramView.findViewById(2131296618));
			paramView.setTag(localAddressViewHolder);
		} else
		{
			localAddressViewHolder = (AddressViewHolder)paramView.getTag();
		}
		ReceiverAddressInfo localReceiverAddressInfo = (ReceiverAddressInfo)WeShopReceiverAddressMgtView
				.getAddressResult(view).addresses.get(paramInt);
		// The default marker is shown or hidden on every bind because a recycled row keeps the
		// previous row's visibility.
		if (localReceiverAddressInfo.isDefault)
			localAddressViewHolder.defaultView.setVisibility(0);
		else
			localAddressViewHolder.defaultView.setVisibility(8);
		localAddressViewHolder.postcodeView.setText(localReceiverAddressInfo.postCode);
		localAddressViewHolder.addressView.setText(localReceiverAddressInfo.address);
		localAddressViewHolder.nameView.setText(localReceiverAddressInfo.receiverName);
		localAddressViewHolder.phoneView.setText(localReceiverAddressInfo.mobileNumber);
		// Fresh listeners capture this row's position and replace the ones left from the row's
		// earlier use.
		localAddressViewHolder.nameView.setOnClickListener(new AddressSelectListener(this, paramInt));
		localAddressViewHolder.phoneView.setOnClickListener(new ReceiverAddressClickListener(this, paramInt));
		return paramView;
	}
}
