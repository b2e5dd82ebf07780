/*
 * Click handler that opens the cart's addressAction through AlertHelper.openAction in the cart
 * view's activity, passing null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopOrderCartView;

public final class CartAddressClickListener implements View.OnClickListener
{

  private WeShopOrderCartView view;

  public CartAddressClickListener(WeShopOrderCartView view)
  {
    this.view = view;
  }

  public final void onClick(View v)
  {
    AlertHelper.openAction(WeShopOrderCartView.getActivity(this.view), WeShopOrderCartView.getCartInfo(this.view).addressAction, null);
  }

}
