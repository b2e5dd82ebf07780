/*
 * Both params start as empty strings, never null.
 */
package unnamed;

/** The item and shop of an order that the order-submit page (230) shows. */
public final class OrderParams {
	public String itemParam="";
	public String shopParam="";
}
