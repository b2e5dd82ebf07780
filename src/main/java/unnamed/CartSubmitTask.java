/*
 * Submits the cart to the server and routes the user onward. It passes each non-empty seller
 * comment to appendSellerComment, then builds the WsOrderCartSubmit query from the cart id,
 * comment params, extra params, receiver id and order identity. It sends the query with
 * HttpClient.request and dismisses the progress dialog. On success it sets result code 10009 and
 * opens either the pay activity with the trade ids or a BaseActivity with a buyok flag. On a
 * failed status or any exception, it posts a message to the cart view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.WeShopPayActivity;
import cn.ralrotra.client2605853.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class CartSubmitTask implements Runnable
  {

    final CartSubmitHolder parent;

    CartSubmitTask(CartSubmitHolder parent)
    {
      this.parent = parent;
    }

    public final void run() {
      try {
        // Each comment with text is turned into one parameter; for example, index 3 with comment
        // "a b" gives "&sellerComment_3=a+b". Empty comments are skipped. This loop runs before
        // the comment params are read below.
        for (int i = 0; i < parent.listener.view.commentItems.size(); i++) {
          if (! ((SellerCommentItem) parent.listener.view.commentItems.get(i)).comment
              .equals(""))
            WeShopOrderCartView.appendSellerComment(parent.listener.view, "&sellerComment_"
                + ((SellerCommentItem) parent.listener.view.commentItems
                    .get(Integer.valueOf(i)))
                    .index
                + "="
                + URLEncoder.encode(((SellerCommentItem) parent.listener.view.commentItems
                    .get(Integer.valueOf(i))).comment));
        }
        BaseActivity activity = WeShopOrderCartView
            .getActivity(parent.listener.view);
        String cartId = WeShopOrderCartView.getCartId(parent.listener.view);
        String commentParams = WeShopOrderCartView.getCommentParams(parent.listener.view);
        String extraParams = WeShopOrderCartView
            .getExtraParams(parent.listener.view);
        long receiverId = WeShopOrderCartView
            .getReceiverId(parent.listener.view);
        String orderIdentity = WeShopOrderCartView.getCartInfo(
            parent.listener.view).orderIdentity;
        // The comment and extra params go on the query as they are; only each comment's text
        // is URL-encoded.
        String url = ApiConfig.getServerUrl(activity, "")
            + "/weshop/order/WsOrderCartSubmit."
            + ApiConfig.pageExtension + "?CartID=" + cartId
            + commentParams
            + extraParams + "&ReceiverId="
            + receiverId + "&OrderIdentity="
            + orderIdentity + ApiConfig.getCommonParams(activity);
        CartSubmitResult submitResult = new CartSubmitResult(
            HttpClient.request(activity, url, 0, true,
                false));
        // The dialog is dismissed before the status is checked, so it closes on both success and
        // failure.
        WeShopOrderCartView.getProgressDialog(parent.listener.view).dismiss();
        if (submitResult.status.success) {
          Intent data = new Intent();
          // Result code 10009 is set on the activity before either next screen is opened, with an
          // empty Intent as its data.
          WeShopOrderCartView.getActivity(parent.listener.view).setResult(
              10009, data);
          // needPay sends the trade ids to WeShopPayActivity. Otherwise a BaseActivity opens with
          // action type 200003 and buyok true. Both use request code 60234 and return before the
          // error path.
          if (submitResult.needPay) {
            Intent payIntent = new Intent(
                WeShopOrderCartView.getActivity(parent.listener.view),
                WeShopPayActivity.class);
            payIntent.putExtra("TIDs", submitResult.tradeIds);
            WeShopOrderCartView.getActivity(parent.listener.view)
                .startActivityForResult(payIntent, 60234);
            return;
          }
          Intent intent = new Intent(WeShopOrderCartView.getActivity(parent.listener.view),
              BaseActivity.class);
          ActionItem actionItem = new ActionItem();
          actionItem.actionType = 200003;
          intent.putExtra("buyok", true);
          intent.putExtra("ActionItem", actionItem);
          WeShopOrderCartView.getActivity(parent.listener.view)
              .startActivityForResult(intent, 60234);
          return;
        }
        // Only a failed status reaches this point, and its message is shown through the handler by
        // CartSubmitErrorUpdater.
        WeShopOrderCartView.getHandler(parent.listener.view)
          .post(new CartSubmitErrorUpdater(this, submitResult));
      } catch (final Exception e) {
        // Any exception dismisses the dialog and shows its message.
        WeShopOrderCartView.getProgressDialog(parent.listener.view).dismiss();
        e.printStackTrace();
        WeShopOrderCartView.getHandler(parent.listener.view).post(new Runnable() {
          public void run() {
            WeShopOrderCartView.showMessage(parent.listener.view, WeShopOrderCartView.getActivity(parent.listener.view), e.getMessage());
          }
        });
      }
    }

  }
