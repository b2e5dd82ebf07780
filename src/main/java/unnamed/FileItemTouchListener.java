/*
 * Recolours a row from its touch events, choosing the resting colour from the row's position
 * alone.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2605853.R;

/** Marks a row of the file browser while it is pressed. */
final class FileItemTouchListener implements View.OnTouchListener {
	private int position;

	FileItemTouchListener(FileListAdapter adapter,int position){
		this.position=position;
	}

	public boolean onTouch(View v,MotionEvent event){
		// Down shows the pressed colour. Up or cancel restores the stripe: item_background1 on odd
		// positions and item_background2 on even ones, so row 3 gets item_background1.
		if(event.getAction()==MotionEvent.ACTION_DOWN)
			v.setBackgroundColor(v.getResources().getColor(R.color.item_background_pressed));
		else if(event.getAction()==MotionEvent.ACTION_UP||event.getAction()==MotionEvent.ACTION_CANCEL)
			v.setBackgroundColor(v.getResources().getColor(position%2==1?R.color.item_background1:R.color.item_background2));
		// Returning false leaves the event unconsumed, so the row's click listener still gets the
		// tap.
		return false;
	}
}
