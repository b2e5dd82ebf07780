/*
 * One payment row for the order pay screen: its label and a logo index that also picks the pay
 * type.
 */
package unnamed;

import cn.ralrotra.client2605853.WeShopPayActivity;

// 支付列表项
public final class WeShopPayItem {
	int logoIndex;
	String label;

	public WeShopPayItem(WeShopPayActivity activity, String label, int logoIndex) {
		this.label = label;
		this.logoIndex = logoIndex;
	}
}
