/*
 * Gives a view focus when it is pressed or released and does not already have it; the activity
 * argument is not kept.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2605853.main;

public final class FocusOnTouchListener implements View.OnTouchListener {

  public FocusOnTouchListener(final main main) {
  }
  
	@Override
	public final boolean onTouch(final View view, final MotionEvent e) {
		switch (e.getAction()) {
        	case MotionEvent.ACTION_DOWN:
        	case MotionEvent.ACTION_UP:
        		if (!view.hasFocus()) {
        		      view.requestFocus();
        		}
        		break;
        }
		// Returning false leaves the touch unconsumed, so the view still handles it.
		return false;
    }
}
