/*
 * Requests freight for the cart after a receiver is chosen. It builds a
 * WsOrderCartYunfeiCalculator query from the cart id, the receiver's city and the receiver id,
 * then parses the reply as a FreightResult. It posts a FreightUpdateTask to the cart view's
 * handler to apply that result. Exceptions are only printed, so a failed request leaves the price
 * rows and totals as they were.
 */
package unnamed;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.view.WeShopOrderCartView;

final class FreightCalcTask implements Runnable
  {

   final ReceiverInfoResultListener parent;
    private ReceiverAddressInfo receiver;

    FreightCalcTask(ReceiverInfoResultListener parent, ReceiverAddressInfo info)
    {
      this.parent = parent;
      this.receiver = info;
    }

    public final void run()
    {
      try
      {
        BaseActivity activity = WeShopOrderCartView.getActivity(this.parent.view);
        String cartId = WeShopOrderCartView.getCartId(this.parent.view);
        int cityId = this.receiver.city;
        long receiverId = WeShopOrderCartView.getReceiverId(this.parent.view);
        String urlStr = ApiConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + ApiConfig.pageExtension + "?&cartId=" + cartId + "&cityId=" + cityId + "&receiverId=" + receiverId + ApiConfig.getCommonParams(activity);
        FreightResult fr = new FreightResult(HttpClient.request(activity, urlStr, 0, true, false));
        WeShopOrderCartView.getHandler(this.parent.view).post(new FreightUpdateTask(this, fr));
        return;
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
