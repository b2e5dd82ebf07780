/*
 * Adapter that shows order groups as rows inflated from `order_item`, reusing rows through a
 * MyOrderViewHolder kept in the view's tag. A row shows the title, the first product's image and
 * price, the status, the time, a product count and up to two action buttons. Each button and the
 * row itself get listeners bound to that order.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseListAdapter
{
  BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * The constructor replaces this with the list it is given. OrderListUpdater may later set it
   * again to the view's orders list.
   */
  ArrayList items = new ArrayList();
  final WeShopMyOrderView listView;

  public OrderListAdapter(WeShopMyOrderView listView, BaseActivity activity, AdapterConfig config, ArrayList items)
  {
    super(activity, config, items);
    this.listView = listView;
    this.activity = activity;
    // The inflater comes from the activity's system service. The activity is also used for
    // strings, images and the default image.
    this.inflater = ((LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.items = items;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getItemView(int position, View convertView, ViewGroup parent)
  {
    OrderGroup order = (OrderGroup)this.items.get(position);
    View view;
    // A null item returns convertView unchanged, and that may be null.
    if (order == null)
    {
      view = convertView;
    }
    else if ((order.id > 0) && (order.products != null) && (order.products.size() > 0))
    {
      MyOrderViewHolder holder;
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (MyOrderViewHolder)convertView.getTag();
        view = convertView;
      }
      else
      {
        holder = new MyOrderViewHolder(this.listView);
        view = this.inflater.inflate(R.layout.order_item, null);
        holder.nameView = ((TextView)view.findViewById(R.id.order_title));
        holder.imageView = ((ImageView)view.findViewById(R.id.order_image));
        holder.statusView = ((TextView)view.findViewById(R.id.order_status));
        holder.priceView = ((TextView)view.findViewById(R.id.order_price));
        // `quantityView` is bound to `order_time` and shows the formatted order time; `dateView`
        // is bound to `item_count` and shows the product count.
        holder.quantityView = ((TextView)view.findViewById(R.id.order_time));
        holder.dateView = ((TextView)view.findViewById(R.id.item_count));
        holder.actionView = ((TextView)view.findViewById(R.id.order_first_action));
        holder.remarkView = ((TextView)view.findViewById(R.id.order_second_action));
        view.setTag(holder);
      }
      holder.nameView.setText(order.title);
      // Only the first product supplies the image and the price; the activity's default image is
      // used until the image loads.
      this.activity.imageLoader.loadImage(this.activity, AppUtil.getImageUrl(this.activity, ((OrderItem)order.products.get(0)).imageUrl, 0, 0), holder.imageView, this.activity.defaultImage, 0, 0, null, 0);
      holder.statusView.setText(order.statusText);
      holder.priceView.setText(((OrderItem)order.products.get(0)).price);
      holder.quantityView.setText(order.time.format());
      // The count is put in place of each "#" in the `order_product_count` string. With 3
      // products, every "#" becomes "3".
      holder.dateView.setText(this.activity.getString(R.string.order_product_count).replace("#", String.valueOf(order.products.size())));
      // The first action button shows only when at least one action exists. The second shows only
      // with two or more. Each is set to GONE otherwise, so a recycled row never keeps a button
      // from an earlier order.
      if ((order.actions != null) && (order.actions.size() > 0))
      {
        holder.actionView.setVisibility(View.VISIBLE);
        holder.actionView.setText(((ActionItem)order.actions.get(0)).title);
        holder.actionView.setOnClickListener(new FirstActionClickListener(this, order));
      }
      else
      {
        holder.actionView.setVisibility(View.GONE);
      }
      if ((order.actions != null) && (order.actions.size() >= 2))
      {
        holder.remarkView.setVisibility(View.VISIBLE);
        holder.remarkView.setText(((ActionItem)order.actions.get(1)).title);
        holder.remarkView.setOnClickListener(new OrderActionState(this, order));
      }
      else
      {
        holder.remarkView.setVisibility(View.GONE);
      }
      // The row listener is set anew on every bind, so a recycled row always opens its current
      // order.
      view.setOnClickListener(new OrderRowClickListener(this, order));
    }
    else
    {
      view = convertView;
    }
    return view;
  }
}
