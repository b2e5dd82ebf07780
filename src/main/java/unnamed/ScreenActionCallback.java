/*
 * No-argument hook; it gets no data about the action.
 */
package unnamed;

/** Told of each action that a screen opens (BaseActivity.startActivityForResult), before it opens. */
public interface ScreenActionCallback {
	void onAction();
}
