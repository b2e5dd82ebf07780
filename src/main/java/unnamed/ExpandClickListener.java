/*
 * Handles a click two ways: when the detail page reports it is expanded, it shows the content,
 * turns the arrow and starts a ScrollAnimationTask; otherwise, if buying is ready, it opens action
 * 230 with the item, SKU and quantity as a query string.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client2605853.view.WeShopDetailPageView;

public final class ExpandClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public ExpandClickListener(WeShopDetailPageView viewPage)
  {
    this.view = viewPage;
  }

  @Override
  public final void onClick(View v)
  {
    if (WeShopDetailPageView.isExpanded(this.view))
    {
      WeShopDetailPageView.getContentView(this.view).setVisibility(View.VISIBLE);
      // setRotation exists only from API 11, so older devices leave the arrow as it is.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        WeShopDetailPageView.getExpandArrow(this.view).setRotation(180.0F);
      new ScrollAnimationTask(this.view).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getContentView(this.view).getHeight())), Integer.valueOf(15) });
    }
    else if (WeShopDetailPageView.isBuyReady(this.view))
    {
      // For example item 5, SKU 7 and quantity 2 give ?ItemID=5&SkuID=7&BuyCount=2.
      String params = "?ItemID=" + WeShopDetailPageView.getItemId(this.view) + "&SkuID=" + WeShopDetailPageView.getSkuId(this.view) + "&BuyCount=" + WeShopDetailPageView.getQuantityView(this.view).getValue();
      ActionItem actionItem = new ActionItem();
      actionItem.actionType = 230;
      actionItem.actionParam = params;
      AlertHelper.openAction(WeShopDetailPageView.getActivity(this.view), actionItem, null);
    }
  }
}
