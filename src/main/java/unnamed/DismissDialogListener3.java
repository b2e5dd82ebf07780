/*
 * Dialog button listener that only dismisses the dialog it was clicked in. The list view passed to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.WeShopMessageLastListView;

public final class DismissDialogListener3
  implements DialogInterface.OnClickListener
{
  public DismissDialogListener3(WeShopMessageLastListView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
