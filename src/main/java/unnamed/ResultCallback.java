/*
 * Receives the raw key code, unchanged, once per key.
 */
package unnamed;

/** Told of each key that the screen showing a view gets (BaseActivity.onKeyDown), by its code. */
public interface ResultCallback {
	void onResult(int keyCode);
}
