/*
 * A touch listener that keeps no state and returns false, leaving every touch to the touched
 * view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2605853.view.CListGridView;

public final class GridTouchListener
implements View.OnTouchListener {
	
    public GridTouchListener(CListGridView view) {
        super();
    }

    @Override 
	public final boolean onTouch(View touched, MotionEvent event) {
        return false;
    }
}
