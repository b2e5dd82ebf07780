/*
 * List adapter for the cart that mixes two row kinds over one list of OrderLine objects. Rows
 * whose shopName is set are shop headers with a total and an editable remark; the rest are item
 * rows with name, count, quantity, price, optional tax and discount, and extra sub-items. getView
 * inflates the matching layout, keeps the found views in a CartItemViewHolder stored as the view's
 * tag, and rebuilds a recycled view whose holder was made for the other kind. selectedPosition
 * decides which shop remark takes focus when rows are rebound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class CartItemAdapter extends BaseAdapter
  {

   final WeShopOrderCartView owner;
    /**
     * The constructor replaces this with the caller's list, so the adapter reads that list
     * directly and its later changes show once notifyDataSetChanged is called.
     */
    private ArrayList items = new ArrayList();
    private LayoutInflater inflater;
    private BaseActivity activity;
    /**
     * Position of the shop row whose remark field should regain focus on rebind; -1 means none. It
     * is package-visible and this class only reads it.
     */
    int selectedPosition = -1;

    public CartItemAdapter(WeShopOrderCartView owner, ArrayList items, BaseActivity activity)
    {
      this.owner = owner;
      this.activity = activity;
      this.items = items;
      this.inflater = LayoutInflater.from(this.activity);
    }

    public final int getCount()
    {
      return this.items.size();
    }

    public final Object getItem(int position)
    {
      return this.items.get(position);
    }

    public final long getItemId(int position)
    {
      // The position doubles as the id, so an id follows the slot, not the OrderLine in it.
      return position;
    }

    public final View getView(final int position, View convertView, ViewGroup parent)
    {
      CartItemViewHolder holder = null;
      View view = convertView;
      // For a fresh view, the row's shopName picks the layout: shop header or item row. Only the
      // matching holder fields are filled and the others stay null.
      if (view == null) {
        if ((((OrderLine) this.items.get(position)).shopName != null)
            && (!equals(((OrderLine) this.items.get(position)).shopName))) {
          holder = new CartItemViewHolder(this.owner);
          view = this.inflater.inflate(R.layout.order_cart_shop, null);
          holder.title = ((TextView) view.findViewById(R.id.cart_shop_name));
          holder.subtitle = ((TextView) view
              .findViewById(R.id.cart_shop_total));
          holder.remarkInput = ((EditText) view
              .findViewById(R.id.cart_shop_remark));

        } else {
          holder = new CartItemViewHolder(this.owner);
          view = this.inflater.inflate(R.layout.order_cart_item, null);
          holder.nameView = ((TextView) view
              .findViewById(R.id.cart_item_name));
          holder.amountView = ((TextView) view
              .findViewById(R.id.item_count));
          holder.quantityView = ((TextView) view
              .findViewById(R.id.cart_item_quantity));
          holder.totalView = ((TextView) view
              .findViewById(R.id.cart_item_price));
          view.findViewById(2131296815);
          view.findViewById(2131296816);
          holder.discountView = ((TextView) view
              .findViewById(R.id.cart_item_discount));
          holder.taxView = ((TextView) view
              .findViewById(R.id.cart_item_tax));
          holder.extraLayout = ((LinearLayout) view
              .findViewById(R.id.cart_item_extras));
        }
        view.setTag(holder);
      } else {
        // The tag's null fields show which layout a recycled view has: title is null for an item
        // row and nameView is null for a shop row.
        holder = (CartItemViewHolder) view.getTag();
        // the recycled view has the wrong layout for this row
        if ((((OrderLine) this.items.get(position)).shopName != null)
            && (holder.title == null)) {
          // A new view is inflated instead of reusing the mismatched one, and the new holder
          // becomes its tag so later recycling sees the right kind.
          holder = new CartItemViewHolder(this.owner);
          view = this.inflater.inflate(R.layout.order_cart_shop, null);
          holder.title = ((TextView) view.findViewById(R.id.cart_shop_name));
          holder.subtitle = ((TextView) view
              .findViewById(R.id.cart_shop_total));
          holder.remarkInput = ((EditText) view
              .findViewById(R.id.cart_shop_remark));
          view.setTag(holder);
        } else if ((((OrderLine) this.items.get(position)).shopName == null)
            && (holder.nameView == null)) {
          holder = new CartItemViewHolder(this.owner);
          view = this.inflater.inflate(R.layout.order_cart_item, null);
          holder.nameView = ((TextView) view
              .findViewById(R.id.cart_item_name));
          holder.amountView = ((TextView) view
              .findViewById(R.id.item_count));
          holder.quantityView = ((TextView) view
              .findViewById(R.id.cart_item_quantity));
          holder.totalView = ((TextView) view
              .findViewById(R.id.cart_item_price));
          view.findViewById(2131296815);
          view.findViewById(2131296816);
          holder.discountView = ((TextView) view
              .findViewById(R.id.cart_item_discount));
          holder.taxView = ((TextView) view
              .findViewById(R.id.cart_item_tax));
          holder.extraLayout = ((LinearLayout) view
              .findViewById(R.id.cart_item_extras));
          view.setTag(holder);
        }

      }
      OrderLine line = (OrderLine) this.items.get(position);
      if ((((OrderLine) this.items.get(position)).shopName != null)
          && (!equals(((OrderLine) this.items.get(position)).shopName))) {
        holder.title.setText(line.shopName);
        // Shop total is the currency symbol followed by two decimals; for example, a shopTotal of
        // 12.5 shows as the symbol then 12.50.
        holder.subtitle.setText(WeShopOrderCartView.getCurrencySymbol(this.owner)
            + String.format("%.2f",
                new Object[] { Double.valueOf(line.shopTotal) }));
        // The touch listener gets this row's position and the watcher gets this row's object;
        // the watcher of the row's earlier use is removed first.
        holder.remarkInput.setOnTouchListener(new RemarkTouchListener(this, position));
        holder.remarkInput.removeTextChangedListener(holder.remarkWatcher);
        holder.remarkWatcher = new RemarkTextWatcher(this, line);
        holder.remarkInput.addTextChangedListener(holder.remarkWatcher);
        // Focus is cleared on every bind and restored only for selectedPosition, so a recycled
        // EditText does not keep focus while showing a different shop.
        holder.remarkInput.clearFocus();

        if ((this.selectedPosition != -1)
            && (this.selectedPosition == position))
          holder.remarkInput.requestFocus();
      } else {
        holder.nameView.setText(line.name);
        // Count text is the amount, then the order_part_count string, then two spaces.
        holder.amountView.setText(line.amount
            + this.activity.getResources().getString(
                R.string.order_part_count) + "  ");
        holder.quantityView.setText(line.quantity);
        holder.totalView.setText(line.price.format());
        if (line.hasExtra) {
          holder.extraLayout.setVisibility(View.VISIBLE);
          // Extra sub-items come from the owner's groupedItems keyed by the line's groupKey boxed
          // as an Integer, and the owner draws them into extraLayout.
          this.owner.bindExtraItems(
              (List) this.owner.groupedItems.get(Integer
                  .valueOf(line.groupKey)),
              holder.extraLayout);
        } else {
          holder.extraLayout.setVisibility(View.GONE);
        }
        // A taxType or discountType of 0 hides its view, and any other value shows the line's
        // text. Visibility is set on both branches because a recycled view may carry the previous
        // row's state.
        if (line.taxType == 0)
          holder.taxView.setVisibility(View.GONE);
        else {
          holder.taxView.setVisibility(View.VISIBLE);
          holder.taxView.setText(line.taxText);
        }
        if (line.discountType == 0)
          holder.discountView.setVisibility(View.GONE);
        else {
          holder.discountView.setVisibility(View.VISIBLE);
          holder.discountView.setText(line.discountText);
        }
      }
      return view;
    }
  }
