/*
 * Single callback that gets each MotionEvent so the implementer can decide touchability.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Told of each touch event of a page, to let the screen's sliding root take touches or not.
 */
public interface TouchCallback {
	void updateTouchable(MotionEvent event);
}
