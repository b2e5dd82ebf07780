/*
 * Filled by OrderCartResult. On a shop row it sets only shopName, shopTotal and groupKey; on an
 * item row it sets every other field. groupKey is the shop's index in the answer.
 */
package unnamed;

import java.io.Serializable;

/**
 * One row of the cart: a shop (shopName, shopTotal; groupKey is the shop's group) or one of its
 * items (shopName null); the last item of a shop has the shop's price rows as extras (hasExtra).
 */
public final class OrderLine implements Serializable {
	public String shopName;
	public double shopTotal;
	public String name;
	public int amount;
	public String quantity;
	public Price price;
	public boolean hasExtra;
	public int groupKey;
	public int taxType;
	public String taxText;
	public int discountType;
	public String discountText;
}
