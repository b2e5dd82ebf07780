/*
 * Dialog button listener whose only effect is to dismiss the dialog; the cart view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.WeShopOrderCartView;

public final class DismissDialogListener4 implements DialogInterface.OnClickListener
{

  public DismissDialogListener4(WeShopOrderCartView view)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }

}
