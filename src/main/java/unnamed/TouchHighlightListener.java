package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2605853.component.MyGridImageTextItem;

public final class TouchHighlightListener implements View.OnTouchListener {
	
	/**
	 * 菜单项高亮颜色
	 */
	public TouchHighlightListener(MyGridImageTextItem myGridImageTextItem) {}
	/**
	 * Press sets one colour; release, cancel or outside sets another; move and other actions leave
	 * it unchanged.
	 */
	public final boolean onTouch(View arg0, MotionEvent arg1) {
		if (arg1.getAction() == MotionEvent.ACTION_DOWN)
		arg0.setBackgroundColor(arg0.getResources()
				.getColor(2131230754));
		else if (arg1.getAction() == MotionEvent.ACTION_UP
				|| arg1.getAction() == MotionEvent.ACTION_CANCEL
				|| arg1.getAction() == MotionEvent.ACTION_OUTSIDE)
		arg0.setBackgroundColor(arg0.getResources()
				.getColor(2131230752));
		// False leaves the event unconsumed, so the view's click handling still runs.
		return false;
	}
}
