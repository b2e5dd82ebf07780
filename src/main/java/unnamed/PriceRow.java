/*
 * Holds a shop's id and the label and value text that FreightUpdateTask fills from that shop's
 * freight quote.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopOrderCartView;

public final class PriceRow
{
  public int id;
  public String label;
  public String value;

  public PriceRow(WeShopOrderCartView cartView)
  {
  }
}
