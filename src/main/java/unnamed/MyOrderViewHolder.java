/*
 * Holds the views of one order row in WeShopMyOrderView's list; the constructor takes the order
 * view but keeps nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.view.WeShopMyOrderView;

public final class MyOrderViewHolder
{
  TextView actionView;
  TextView dateView;
  ImageView imageView;
  TextView nameView;
  TextView priceView;
  TextView quantityView;
  TextView remarkView;
  TextView statusView;

  MyOrderViewHolder(WeShopMyOrderView orderView)
  {
  }
}
