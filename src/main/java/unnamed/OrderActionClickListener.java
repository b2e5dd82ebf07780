/*
 * Dialog click handler that completes an order's action URLs and opens the second one. It appends
 * itemid and OID from the first product to action 1, and toUID from the seller to action 0, each
 * only if that name is missing from the URL. It then marks action 1 confirmed and opens it with
 * the list view's action listener.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.WeShopMyOrderView;

final class OrderActionClickListener
  implements DialogInterface.OnClickListener
{
  private OrderActionState state;

  OrderActionClickListener(OrderActionState state)
  {
    this.state = state;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // The indexOf checks mean repeated clicks append each parameter at most once, because after
    // the first append the name is in the URL.
    if (((ActionItem)this.state.order.actions.get(1)).url.indexOf("itemid") < 0)
    {
      ActionItem action = (ActionItem)this.state.order.actions.get(1);
      action.url = (action.url + "&itemid=" + ((OrderItem)this.state.order.products.get(0)).itemId);
    }
    if (((ActionItem)this.state.order.actions.get(1)).url.indexOf("OID") < 0)
    {
      ActionItem action = (ActionItem)this.state.order.actions.get(1);
      action.url = (action.url + "&OID=" + ((OrderItem)this.state.order.products.get(0)).orderId);
    }
    if (((ActionItem)this.state.order.actions.get(0)).url.indexOf("toUID") < 0)
    {
      ActionItem action = (ActionItem)this.state.order.actions.get(0);
      action.url = (action.url + "&toUID=" + this.state.order.sellerUid);
    }
    ((ActionItem)this.state.order.actions.get(1)).confirmed = true;
    AlertHelper.openAction(this.state.owner.activity, (ActionItem)this.state.order.actions.get(1), WeShopMyOrderView.getActionListener(this.state.owner.listView), null, null);
  }
}
