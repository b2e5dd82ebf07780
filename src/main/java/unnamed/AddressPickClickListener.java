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

    public final void onClick(View paramView)
    {
      // Progress shows first. The no-receiver branch dismisses it here, and the other branch
      // dismisses it in ReceiverInfoLoadTask once loading ends.
      WeShopOrderCartView.getProgressDialog(this.cartView).show();
      // With no saved receiver, opens address entry with action type 211 as a first, non-modify
      // entry instead of loading the list.
      if (!WeShopOrderCartView.getCartInfo(this.cartView).hasReceiver)
      {
        Intent localIntent2 = new Intent(WeShopOrderCartView.getActivity(this.cartView), BaseActivity.class);
        localIntent2.putExtra("IsModify", false);
        localIntent2.putExtra("IsFirst", true);
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 211;
        localIntent2.putExtra("ActionItem", localActionItem);
        WeShopOrderCartView.getActivity(this.cartView).startActivityForResult(localIntent2, 60234);
        WeShopOrderCartView.getProgressDialog(this.cartView).dismiss();
        return;
      }
      // The receiver list loads on a new thread.
      new Thread(new ReceiverInfoLoadTask(this)).start();
    }
  }
