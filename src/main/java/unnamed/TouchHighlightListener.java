/*
 * Touch listener that paints the touched view with item_pressed on press and item_normal on
 * release, cancel or outside touch, while moves change nothing. Returning false leaves the event
 * unconsumed, so the view still runs its own touch handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.component.MyGridImageTextItem;

public final class TouchHighlightListener implements View.OnTouchListener {
	
	/**
	 * 菜单项高亮颜色
	 */
	public TouchHighlightListener(MyGridImageTextItem myGridImageTextItem) {}
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		v.setBackgroundColor(v.getResources()
				.getColor(R.color.item_pressed));
		else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL
				|| event.getAction() == MotionEvent.ACTION_OUTSIDE)
		v.setBackgroundColor(v.getResources()
				.getColor(R.color.item_normal));
		return false;
	}
}
