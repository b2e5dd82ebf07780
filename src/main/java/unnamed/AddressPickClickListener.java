/*
 * Click handler that opens the receiver-address screen for the cart. It first shows the progress
 * dialog. A cart without a receiver goes straight to an address-entry BaseActivity. A cart with a
 * receiver hands off to ReceiverInfoLoadTask on a new thread, which loads the saved addresses and
 * opens the picker itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.view.WeShopOrderCartView;

public final class AddressPickClickListener implements View.OnClickListener
  {

   final WeShopOrderCartView cartView;

    public AddressPickClickListener(WeShopOrderCartView view)
    {
      this.cartView = view;
    }

    public final void onClick(View v)
    {
      WeShopOrderCartView.getProgressDialog(this.cartView).show();
      if (!WeShopOrderCartView.getCartInfo(this.cartView).hasReceiver)
      {
        Intent intent = new Intent(WeShopOrderCartView.getActivity(this.cartView), BaseActivity.class);
        intent.putExtra("IsModify", false);
        intent.putExtra("IsFirst", true);
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 211;
        intent.putExtra("ActionItem", actionItem);
        WeShopOrderCartView.getActivity(this.cartView).startActivityForResult(intent, 60234);
        WeShopOrderCartView.getProgressDialog(this.cartView).dismiss();
        return;
      }
      // On this path the dialog stays open here; ReceiverInfoLoadTask dismisses it after starting
      // the picker or after failing.
      new Thread(new ReceiverInfoLoadTask(this)).start();
    }
  }
