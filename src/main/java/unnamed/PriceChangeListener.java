/*
 * Recomputes the total price label on each quantity change from the quantity view and the unit
 * price, ignoring the value passed in.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopDetailPageView;

public final class PriceChangeListener implements QuantityChangeListener {
    private WeShopDetailPageView view;
    public PriceChangeListener(WeShopDetailPageView viewPage) {
        this.view = viewPage;
    }

    @Override
    public final void onQuantityChanged(int newValue) {
        // Example: quantity 3 at a unit price of 12.5 gives the currency followed by "37.50"; the
        // decimal separator follows the default locale.
        WeShopDetailPageView.getTotalPriceText(this.view).setText(WeShopDetailPageView.getDetail(this.view).item.price.currency + String.format("%.2f", Double.valueOf(WeShopDetailPageView.getQuantityView(this.view).getValue() * WeShopDetailPageView.getUnitPrice(this.view))));
    }
}
