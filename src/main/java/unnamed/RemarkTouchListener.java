/*
 * Records the touched row's position in the adapter's selectedPosition and returns false. The
 * touch is not consumed, so the field still takes focus and the cursor.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** A touched remark field is the one that keeps focus when the list redraws. */
final class RemarkTouchListener implements View.OnTouchListener {
	private CartItemAdapter adapter;
	private int position;

	RemarkTouchListener(CartItemAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}

	public final boolean onTouch(View view,MotionEvent event){
		adapter.selectedPosition=position;
		return false;
	}
}
