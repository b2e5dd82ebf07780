/*
 * Applies a freight reply to the cart on the view's handler. Matching quotes fill each shop's
 * PriceRow and the adapter is refreshed. The total is then rebuilt from the goods total plus every
 * positive freight amount and shown with the currency symbol and two decimals. A failed status
 * only shows its message.
 */
package unnamed;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopOrderCartView;

import java.util.ArrayList;

final class FreightUpdateTask
  implements Runnable
{
  private FreightCalcTask parent;
  private FreightResult result;

  FreightUpdateTask(FreightCalcTask parent, FreightResult result)
  {
    this.parent = parent;
    this.result = result;
  }

  public final void run()
  {
    if (this.result.status.success)
    {
      for (int i = 0; i < this.parent.parent.view.groupedItems.size(); i++)
      {
        // The first element of each group is taken as that shop's PriceRow and matched to entries
        // by shopId; if several entries match, the last one wins.
        PriceRow priceRow = (PriceRow)((ArrayList)this.parent.parent.view.groupedItems.get(i)).get(0);
        for (int j = 0; j < this.result.entries.size(); j++)
        {
          if (priceRow.id != ((FreightEntry)this.result.entries.get(j)).shopId)
            continue;
          // State 1 shows the quote's message and formatted price. States 0 and -1 show the
          // logistics_err string with the quote's message as the value. Any other state leaves the
          // row unchanged.
          switch (((FreightEntry)this.result.entries.get(j)).quote.state)
          {
          default:
            break;
          case 1:
            priceRow.label = ((FreightEntry)this.result.entries.get(j)).quote.message;
            priceRow.value = ((FreightEntry)this.result.entries.get(j)).quote.price.format();
            break;
          case 0:
          case -1:
            priceRow.label = WeShopOrderCartView.getActivity(this.parent.parent.view).getResources().getString(R.string.logistics_err);
            priceRow.value = ((FreightEntry)this.result.entries.get(j)).quote.message;
          }
        }
      }
      this.parent.parent.adapter.notifyDataSetChanged();
      // The total is reset to the goods total first, so rerunning this for a new receiver does not
      // add freight twice. For example, goods of 100 with counted quotes of 8 and 5 give 113.00; a
      // quote counts only with a positive state and a non-empty amount.
      WeShopOrderCartView.setTotal(this.parent.parent.view, WeShopOrderCartView.getGoodsTotal(this.parent.parent.view));
      for (int i = 0; i < this.result.entries.size(); i++)
      {
        FreightQuote freightQuote = ((FreightEntry)this.result.entries.get(i)).quote;
        if ((freightQuote.state > 0) && (freightQuote.price != null) && (freightQuote.price.amount != null) && (!freightQuote.price.amount.equals("")))
        {
          WeShopOrderCartView.addToTotal(this.parent.parent.view, Double.parseDouble(freightQuote.price.amount));
        }
      }
      WeShopOrderCartView.getTotalView(this.parent.parent.view).setText(WeShopOrderCartView.getCurrencySymbol(this.parent.parent.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderCartView.getTotal(this.parent.parent.view)) }));
    }
    else
    {
      WeShopOrderCartView.showMessage(this.parent.parent.view, WeShopOrderCartView.getActivity(this.parent.parent.view), this.result.status.message);
    }
  }
}
