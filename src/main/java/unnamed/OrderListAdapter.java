package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopMyOrderView;

import java.util.ArrayList;

/**
 * Binds order groups to rows. Each shown row uses the group's first product for its image and
 * price.
 */
public final class OrderListAdapter extends BaseListAdapter
{
  BaseActivity activity;
  private LayoutInflater inflater;
  ArrayList items = new ArrayList();
  final WeShopMyOrderView listView;

  public OrderListAdapter(WeShopMyOrderView paramWeShopMyOrderView, BaseActivity paramBaseActivity, AdapterConfig paramAdapterConfig, ArrayList paramArrayList)
  {
    super(paramBaseActivity, paramAdapterConfig, paramArrayList);
    this.listView = paramWeShopMyOrderView;
    this.activity = paramBaseActivity;
    this.inflater = ((LayoutInflater)this.activity.getSystemService("layout_inflater"));
    this.items = paramArrayList;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The id is the position, so it changes when items are inserted before it.
    return paramInt;
  }

  @Override
  public final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    OrderGroup localOrderGroup = (OrderGroup)this.items.get(paramInt);
    View localView;
    // Null entries get no binding, and the recycled view, possibly null, is returned as is.
    if (localOrderGroup == null)
    {
      localView = paramView;
    }
    else if ((localOrderGroup.id > 0) && (localOrderGroup.products != null) && (localOrderGroup.products.size() > 0))
    {
      MyOrderViewHolder localMyOrderViewHolder;
      // Recycled views without a holder tag are replaced by a newly inflated row.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localMyOrderViewHolder = (MyOrderViewHolder)paramView.getTag();
        localView = paramView;
      }
      else
      {
        localMyOrderViewHolder = new MyOrderViewHolder(this.listView);
        localView = this.inflater.inflate(R.layout.order_item, null);
        localMyOrderViewHolder.nameView = ((TextView)localView.findViewById(R.id.order_title));
        localMyOrderViewHolder.imageView = ((ImageView)localView.findViewById(R.id.order_image));
        localMyOrderViewHolder.statusView = ((TextView)localView.findViewById(R.id.order_status));
        localMyOrderViewHolder.priceView = ((TextView)localView.findViewById(R.id.order_price));
        localMyOrderViewHolder.quantityView = ((TextView)localView.findViewById(R.id.order_time));
        localMyOrderViewHolder.dateView = ((TextView)localView.findViewById(R.id.item_count));
        localMyOrderViewHolder.actionView = ((TextView)localView.findViewById(R.id.order_first_action));
        localMyOrderViewHolder.remarkView = ((TextView)localView.findViewById(R.id.order_second_action));
        localView.setTag(localMyOrderViewHolder);
      }
      localMyOrderViewHolder.nameView.setText(localOrderGroup.title);
      this.activity.imageLoader.loadImage(this.activity, AppUtil.getImageUrl(this.activity, ((OrderItem)localOrderGroup.products.get(0)).imageUrl, 0, 0), localMyOrderViewHolder.imageView, this.activity.defaultImage, 0, 0, null, 0);
      localMyOrderViewHolder.statusView.setText(localOrderGroup.statusText);
      localMyOrderViewHolder.priceView.setText(((OrderItem)localOrderGroup.products.get(0)).price);
      // quantityView shows the order time.
      localMyOrderViewHolder.quantityView.setText(localOrderGroup.time.format());
      // dateView shows the product count, with every "#" in the string resource replaced. For
      // example, three products turn "#" into "3".
      localMyOrderViewHolder.dateView.setText(this.activity.getString(R.string.order_product_count).replace("#", String.valueOf(localOrderGroup.products.size())));
      // The first action fills actionView. With none, it is set to GONE so a recycled row shows no
      // stale action.
      if ((localOrderGroup.actions != null) && (localOrderGroup.actions.size() > 0))
      {
        localMyOrderViewHolder.actionView.setVisibility(View.VISIBLE);
        localMyOrderViewHolder.actionView.setText(((ActionItem)localOrderGroup.actions.get(0)).title);
        localMyOrderViewHolder.actionView.setOnClickListener(new FirstActionClickListener(this, localOrderGroup));
      }
      else
      {
        localMyOrderViewHolder.actionView.setVisibility(View.GONE);
      }
      // A second action fills remarkView. Actions after the second are never shown.
      if ((localOrderGroup.actions != null) && (localOrderGroup.actions.size() >= 2))
      {
        localMyOrderViewHolder.remarkView.setVisibility(View.VISIBLE);
        localMyOrderViewHolder.remarkView.setText(((ActionItem)localOrderGroup.actions.get(1)).title);
        localMyOrderViewHolder.remarkView.setOnClickListener(new OrderActionState(this, localOrderGroup));
      }
      else
      {
        localMyOrderViewHolder.remarkView.setVisibility(View.GONE);
      }
      localView.setOnClickListener(new OrderRowClickListener(this, localOrderGroup));
    }
    else
    {
      localView = paramView;
    }
    return localView;
  }
}
