/*
 * Handles the address screen's result for the cart. For request code 60234 with result 10002 or
 * 10003, it reads the ReceiverInfo extra, shows the receiver and address views, and records the
 * receiver id and name. It starts a FreightCalcTask only when the id differs from the last one.
 * Its adapter is the one that FreightUpdateTask refreshes after applying quotes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopOrderCartView;

public final class ReceiverInfoResultListener implements ActivityResultListener
  {

   final WeShopOrderCartView view;
   final CartItemAdapter adapter;

    public ReceiverInfoResultListener(WeShopOrderCartView view, CartItemAdapter adapter)
    {
      this.view = view;
      this.adapter = adapter;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
      if ((requestCode == 60234) && ((resultCode == 10002) || (resultCode == 10003)))
      {
        ReceiverAddressInfo info = (ReceiverAddressInfo)intent.getSerializableExtra("ReceiverInfo");
        // A missing ReceiverInfo extra skips the whole update, leaving the address views as they
        // were.
        if (info != null)
        {
          WeShopOrderCartView.getReceiverView(this.view).setVisibility(View.VISIBLE);
          WeShopOrderCartView.getAddressView(this.view).setVisibility(View.VISIBLE);
          WeShopOrderCartView.getNoAddressView(this.view).setVisibility(View.GONE);
          String receiver = WeShopOrderCartView.getActivity(this.view).getResources().getString(R.string.order_address_receiver);
          // The mobile number is preferred over the phone number; if both are empty, the receiver
          // text keeps its earlier value.
          if (!info.mobileNumber.equals(""))
            WeShopOrderCartView.getReceiverView(this.view).setText(receiver + " " + info.receiverName + "  " + info.mobileNumber);
          else if (!info.phoneNumber.equals(""))
            WeShopOrderCartView.getReceiverView(this.view).setText(receiver + " " + info.receiverName + "  " + info.phoneNumber);
          WeShopOrderCartView.getAddressView(this.view).setText(info.address);
          WeShopOrderCartView.setReceiverId(this.view, (long) info.id);
          // Setting receiver here is what lets the checkout click proceed to submit instead of
          // asking for an address.
          WeShopOrderCartView.getCartInfo(this.view).receiver = info.receiverName;
          // recalculate the freight only when the receiver changed
          if (WeShopOrderCartView.getLastReceiverId(this.view) != info.id)
          {
            WeShopOrderCartView.setLastReceiverId(this.view, info.id);
            new Thread(new FreightCalcTask(this, info)).start();
          }
        }
      }
    }
  }
