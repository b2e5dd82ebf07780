/*
 * The single method is implemented by the list's owner; it takes no arguments and returns nothing.
 */
package unnamed;

/** Called when the screen that shows a list comes back (BaseActivity.onResume). */
public interface ListResetCallback {
	void onReset();
}
