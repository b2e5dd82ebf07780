/*
 * Dialog button listener that only dismisses the dialog it was clicked in. The order view passed
 * to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.WeShopMyOrderView;

public final class OrderDismissDialogListener
  implements DialogInterface.OnClickListener
{
  public OrderDismissDialogListener(WeShopMyOrderView orderView)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
