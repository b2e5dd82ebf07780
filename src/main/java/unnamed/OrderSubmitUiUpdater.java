/*
 * Applies a loaded submit result to the submit view on its handler. It stores the result, then
 * swaps the view's stored freight and discount for the new ones within the running total, and
 * shows the total again with two decimals. A failed status shows its message instead.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopOrderSubmitView;

final class OrderSubmitUiUpdater implements Runnable
  {
    private OrderSubmitFetcher fetcher;
    private OrderSubmitResult result;

    OrderSubmitUiUpdater(OrderSubmitFetcher fetcher, OrderSubmitResult result)
    {
      this.fetcher = fetcher;
      this.result = result;
    }

    public final void run()
    {
      if (this.result.status.success)
      {
        WeShopOrderSubmitView.setSubmitResult(this.fetcher.owner.view, this.result);
        // replace the old freight in the total with the new one
        if ((this.result.freight.state > 0) && (this.result.freight.price != null) && (this.result.freight.price.amount != null) && (!this.result.freight.price.amount.equals("")))
        {
          // Subtracting the old freight before adding the new one keeps repeated loads correct;
          // for example, a total of 108 with old freight 8 and new freight 12 becomes 100, then
          // 112. If the condition above fails, the old freight stays in the total.
          WeShopOrderSubmitView.subtractFromTotal(this.fetcher.owner.view, WeShopOrderSubmitView.getFreight(this.fetcher.owner.view));
          WeShopOrderSubmitView.setFreight(this.fetcher.owner.view, Double.parseDouble(this.result.freight.price.amount));
          WeShopOrderSubmitView.addToTotal(this.fetcher.owner.view, WeShopOrderSubmitView.getFreight(this.fetcher.owner.view));
          WeShopOrderSubmitView.getTotalView(this.fetcher.owner.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.fetcher.owner.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.fetcher.owner.view)) }));
        }
        // replace the old discount in the total with the new one
        if ((this.result.coupon != null) && (this.result.coupon.discount != null) && (!this.result.coupon.discount.amount.equals("")))
        {
          // The new discount amount is added to the total as parsed; for example, with an old
          // discount of 0 and a new one of -5, a total of 112 becomes 107.
          WeShopOrderSubmitView.subtractFromTotal(this.fetcher.owner.view, WeShopOrderSubmitView.getDiscount(this.fetcher.owner.view));
          WeShopOrderSubmitView.setDiscount(this.fetcher.owner.view, Double.parseDouble(this.result.coupon.discount.amount));
          WeShopOrderSubmitView.addToTotal(this.fetcher.owner.view, WeShopOrderSubmitView.getDiscount(this.fetcher.owner.view));
          WeShopOrderSubmitView.getTotalView(this.fetcher.owner.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.fetcher.owner.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.fetcher.owner.view)) }));
        }
        return;
      }
      WeShopOrderSubmitView.showMessage(this.fetcher.owner.view, WeShopOrderSubmitView.getActivity(this.fetcher.owner.view), this.result.status.message);
    }
  }
