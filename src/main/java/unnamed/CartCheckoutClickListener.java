/*
 * Checkout click handler that requires a receiver on the cart info before submitting. With a
 * receiver, it shows the progress dialog and posts a CartSubmitHolder to the cart view's handler.
 * Without one, it only shows a message asking for the receiver address.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopOrderCartView;

public final class CartCheckoutClickListener implements View.OnClickListener
  {

   final WeShopOrderCartView view;

    public CartCheckoutClickListener(WeShopOrderCartView view)
    {
      this.view = view;
    }

    public final void onClick(View v)
    {
      if (WeShopOrderCartView.getCartInfo(this.view).receiver != null)
      {
        WeShopOrderCartView.getProgressDialog(this.view).show();
        WeShopOrderCartView.getHandler(this.view).post(new CartSubmitHolder(this));
        return;
      }
      WeShopOrderCartView.showMessage(this.view, WeShopOrderCartView.getActivity(this.view), "请填写收货地址！");
    }
  }
