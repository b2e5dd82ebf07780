/*
 * Implemented by a list's owner. It is invoked with no arguments and gives back no result.
 */
package unnamed;

/** Called when the screen that shows a list asks it to reload (the menu's refresh). */
public interface ListCompleteCallback {
	void onComplete();
}
