/*
 * Runs on the cart view's handler after a failed submit and shows the result's status message. It
 * reaches the cart view through CartSubmitTask, its CartSubmitHolder and that holder's click
 * listener.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopOrderCartView;

final class CartSubmitErrorUpdater
  implements Runnable
{
  private CartSubmitTask parent;
  private CartSubmitResult result;

  CartSubmitErrorUpdater(CartSubmitTask parent, CartSubmitResult result)
  {
    this.parent = parent;
    this.result = result;
  }

  public final void run()
  {
    WeShopOrderCartView.showMessage(this.parent.parent.listener.view, WeShopOrderCartView.getActivity(this.parent.parent.listener.view), this.result.status.message);
  }
}
