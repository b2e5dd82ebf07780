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

/**
 * Lists two row kinds. Rows with a shopName show the shop name, shop total and a remark field.
 * Other rows show an item's name, count, quantity, price, tax, discount and extras.
 */
public final class CartItemAdapter extends BaseAdapter
  {

   final WeShopOrderCartView owner;
    private ArrayList items = new ArrayList();
    private LayoutInflater inflater;
    private BaseActivity activity;
    /**
     * Position whose remark field gets focus back after rebinding. -1 means none.
     */
    int selectedPosition = -1;

    public CartItemAdapter(WeShopOrderCartView owner, ArrayList paramArrayList, BaseActivity activity)
    {
      this.owner = owner;
      this.activity = activity;
      this.items = paramArrayList;
      this.inflater = LayoutInflater.from(this.activity);
    }

    public final int getCount()
    {
      return this.items.size();
    }

    public final Object getItem(int paramInt)
    {
      return this.items.get(paramInt);
    }

    public final long getItemId(int paramInt)
    {
      // The position doubles as the id, so ids change when rows are inserted or removed.
      return paramInt;
    }

    public final View getView(final int paramInt, View paramView, ViewGroup paramViewGroup)
    {
      CartItemViewHolder holder = null;
      View convertView = paramView;
      if (convertView == null) {
        // A fresh view is inflated in the layout matching the row kind, and its holder is stored
        // as the tag for reuse.
        if ((((OrderLine) this.items.get(paramInt)).shopName != null)
            && (!equals(((OrderLine) this.items.get(paramInt)).shopName))) {
          holder = new CartItemViewHolder(this.owner);
          convertView = this.inflater.inflate(2130903167, null);
          holder.title = ((TextView) convertView.findViewById(2131296818));
          holder.subtitle = ((TextView) convertView
              .findViewById(2131296817));
          holder.remarkInput = ((EditText) convertView
              .findViewById(2131296819));

        } else {
          holder = new CartItemViewHolder(this.owner);
          convertView = this.inflater.inflate(2130903168, null);
          holder.nameView = ((TextView) convertView
              .findViewById(2131296823));
          holder.amountView = ((TextView) convertView
              .findViewById(2131296803));
          holder.quantityView = ((TextView) convertView
              .findViewById(2131296659));
          holder.totalView = ((TextView) convertView
              .findViewById(2131296824));
          convertView.findViewById(2131296815);
          convertView.findViewById(2131296816);
          holder.discountView = ((TextView) convertView
              .findViewById(2131296821));
          holder.taxView = ((TextView) convertView
              .findViewById(2131296822));
          holder.extraLayout = ((LinearLayout) convertView
              .findViewById(2131296825));
        }
        convertView.setTag(holder);
      } else {
        // The holder's non-null fields reveal a recycled view's layout: title means the shop
        // layout, nameView the item layout.
        holder = (CartItemViewHolder) convertView.getTag();
        // the recycled view has the wrong layout for this row
        if ((((OrderLine) this.items.get(paramInt)).shopName != null)
            && (holder.title == null)) {
          holder = new CartItemViewHolder(this.owner);
          convertView = this.inflater.inflate(2130903167, null);
          holder.title = ((TextView) convertView.findViewById(2131296818));
          holder.subtitle = ((TextView) convertView
              .findViewById(2131296817));
          holder.remarkInput = ((EditText) convertView
              .findViewById(2131296819));
          convertView.setTag(holder);
        } else if ((((OrderLine) this.items.get(paramInt)).shopName == null)
            && (holder.nameView == null)) {
          holder = new CartItemViewHolder(this.owner);
          convertView = this.inflater.inflate(2130903168, null);
          holder.nameView = ((TextView) convertView
              .findViewById(2131296823));
          holder.amountView = ((TextView) convertView
              .findViewById(2131296803));
          holder.quantityView = ((TextView) convertView
              .findViewById(2131296659));
          holder.totalView = ((TextView) convertView
              .findViewById(2131296824));
          convertView.findViewById(2131296815);
          convertView.findViewById(2131296816);
          holder.discountView = ((TextView) convertView
              .findViewById(2131296821));
          holder.taxView = ((TextView) convertView
              .findViewById(2131296822));
          holder.extraLayout = ((LinearLayout) convertView
              .findViewById(2131296825));
          convertView.setTag(holder);
        }

      }
      OrderLine localOrderLine = (OrderLine) this.items.get(paramInt);
      if ((((OrderLine) this.items.get(paramInt)).shopName != null)
          && (!equals(((OrderLine) this.items.get(paramInt)).shopName))) {
        holder.title.setText(localOrderLine.shopName);
        holder.subtitle.setText(WeShopOrderCartView.getCurrencySymbol(this.owner)
            + String.format("%.2f",
                new Object[] { Double.valueOf(localOrderLine.shopTotal) }));
        // The touch listener gets this row's position and the watcher gets this row's object;
        // the watcher of the row's earlier use is removed first.
        holder.remarkInput.setOnTouchListener(new RemarkTouchListener(this, paramInt));
        holder.remarkInput.removeTextChangedListener(holder.remarkWatcher);
        holder.remarkWatcher = new RemarkTextWatcher(this, localOrderLine);
        holder.remarkInput.addTextChangedListener(holder.remarkWatcher);
        // Focus is cleared on every bind and restored only at selectedPosition, so the remark
        // being typed keeps focus when the list redraws.
        holder.remarkInput.clearFocus();

        if ((this.selectedPosition != -1)
            && (this.selectedPosition == paramInt))
          holder.remarkInput.requestFocus();
      } else {
        holder.nameView.setText(localOrderLine.name);
        // The count is followed by the count unit string and two spaces.
        holder.amountView.setText(localOrderLine.amount
            + this.activity.getResources().getString(
                R.string.order_part_count) + "  ");
        holder.quantityView.setText(localOrderLine.quantity);
        holder.totalView.setText(localOrderLine.price.format());
        if (localOrderLine.hasExtra) {
          holder.extraLayout.setVisibility(View.VISIBLE);
          // Extras come from groupedItems keyed by the line's groupKey and are drawn into
          // extraLayout.
          this.owner.bindExtraItems(
              (List) this.owner.groupedItems.get(Integer
                  .valueOf(localOrderLine.groupKey)),
              holder.extraLayout);
        } else {
          // Visibility is set in both branches because recycled views keep whatever state they
          // last had.
          holder.extraLayout.setVisibility(View.GONE);
        }
        // Tax and discount lines hide when their type is 0 and otherwise show their text.
        if (localOrderLine.taxType == 0)
          holder.taxView.setVisibility(View.GONE);
        else {
          holder.taxView.setVisibility(View.VISIBLE);
          holder.taxView.setText(localOrderLine.taxText);
        }
        if (localOrderLine.discountType == 0)
          holder.discountView.setVisibility(View.GONE);
        else {
          holder.discountView.setVisibility(View.VISIBLE);
          holder.discountView.setText(localOrderLine.discountText);
        }
      }
      return convertView;
    }
  }
