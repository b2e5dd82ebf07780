/*
 * Seller comment for one shop, keyed by index. The comment starts empty, so CartSubmitTask skips
 * it until text is set.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopOrderCartView;

public final class SellerCommentItem
{
  public int index;
  String comment;

  public SellerCommentItem(WeShopOrderCartView cartView)
  {
    this.comment = "";
  }
}
