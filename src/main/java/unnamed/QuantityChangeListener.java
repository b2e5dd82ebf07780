/*
 * Single-method callback that receives the field's count after each change.
 */
package unnamed;

/** Told of each new count of a quantity field (MyRange). */
public interface QuantityChangeListener {
	void onQuantityChanged(int newValue);
}
