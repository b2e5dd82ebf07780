/*
 * Sets the row pressed on down and move and clears it on every other action, such as up or cancel.
 * Returning false lets the click still be handled.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Shows an option row pressed while it is touched; the click itself goes on. */
final class OptionTouchListener implements View.OnTouchListener {
	OptionTouchListener(OptionListAdapter adapter,int position){
	}

	public boolean onTouch(View view,MotionEvent event){
		view.setPressed(event.getAction()==MotionEvent.ACTION_DOWN||event.getAction()==MotionEvent.ACTION_MOVE);
		return false;
	}
}
