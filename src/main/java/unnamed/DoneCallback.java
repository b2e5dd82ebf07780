/*
 * A single callback with no arguments and no result, for teardown work.
 */
package unnamed;

/** Called when the screen that shows a view is destroyed (BaseActivity.onDestroy). */
public interface DoneCallback {
	void onDone();
}
