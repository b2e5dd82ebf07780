package unnamed;

import cn.ralrotra.client2605853.view.WeShopOrderCartView;

/**
 * Shows the failed cart submit's status message on the cart view.
 */
final class CartSubmitErrorUpdater
  implements Runnable
{
  private CartSubmitTask parent;
  private CartSubmitResult result;

  CartSubmitErrorUpdater(CartSubmitTask paramCartSubmitTask, CartSubmitResult paramCartSubmitResult)
  {
    this.parent = paramCartSubmitTask;
    this.result = paramCartSubmitResult;
  }

  public final void run()
  {
    WeShopOrderCartView.showMessage(this.parent.parent.listener.view, WeShopOrderCartView.getActivity(this.parent.parent.listener.view), this.result.status.message);
  }
}
