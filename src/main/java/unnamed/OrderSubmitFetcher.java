/*
 * Loads order submit info through AppUtil.loadSubmitInfo from the submit view's item, purchase,
 * spec and shop parameters. It then posts an OrderSubmitUiUpdater with the result to the view's
 * handler. An exception is only printed, so nothing is posted and the view keeps its current
 * totals.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopOrderSubmitView;

final class OrderSubmitFetcher implements Runnable
 {
	  final OrderSubmitPage owner;

	  OrderSubmitFetcher(OrderSubmitPage owner)
	  {
	    this.owner = owner;
	  }

	  public final void run()
	  {
	    try
	    {
	      OrderSubmitResult result = AppUtil.loadSubmitInfo(WeShopOrderSubmitView.getActivity(this.owner.view), WeShopOrderSubmitView.getOrderParams(this.owner.view).itemParam, WeShopOrderSubmitView.getPurchaseParam(this.owner.view), WeShopOrderSubmitView.getSpecParam(this.owner.view), WeShopOrderSubmitView.getOrderParams(this.owner.view).shopParam);
	      WeShopOrderSubmitView.getHandler(this.owner.view).post(new OrderSubmitUiUpdater(this, result));
	      return;
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  }
  }
