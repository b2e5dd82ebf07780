/*
 * Runs on the thread started by AddressPickClickListener. It loads the receiver address list
 * through AppUtil and opens a BaseActivity with that list and an action item of type 210, under
 * request code 60234. It then dismisses the progress dialog the listener showed. On an exception,
 * the dialog is dismissed and no screen opens.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.view.WeShopOrderCartView;

final class ReceiverInfoLoadTask implements Runnable
  {

    private AddressPickClickListener parent;

    ReceiverInfoLoadTask(AddressPickClickListener parent)
    {
      this.parent = parent;
    }

    public final void run()
    {
      try
      {
        AddressListResult addressListResult = AppUtil.loadReceiverAddresses(WeShopOrderCartView.getActivity(this.parent.cartView));
        Intent intent = new Intent(WeShopOrderCartView.getActivity(this.parent.cartView), BaseActivity.class);
        ActionItem item = new ActionItem();
        item.actionType = 210;
        intent.putExtra("ReceiverInfo", addressListResult);
        intent.putExtra("ActionItem", item);
        WeShopOrderCartView.getActivity(this.parent.cartView).startActivityForResult(intent, 60234);
        WeShopOrderCartView.getProgressDialog(this.parent.cartView).dismiss();
        return;
      }
      catch (Exception e)
      {
        e.printStackTrace();
        WeShopOrderCartView.getProgressDialog(this.parent.cartView).dismiss();
      }
    }
  }
