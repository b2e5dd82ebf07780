/*
 * Dialog button handler that closes the dialog whichever button was pressed; the evaluation view
 * passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.WeShopEvaluationView;

public final class DismissDialogListener2
  implements DialogInterface.OnClickListener
{
  public DismissDialogListener2(WeShopEvaluationView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
