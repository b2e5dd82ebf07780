/*
 * Holds two public strings; the constructor does not keep its view argument.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopOrderSubmitView;

public final class TextPair {
	public String first;
	public String second;

	public TextPair(WeShopOrderSubmitView view) {}
}
