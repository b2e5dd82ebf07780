package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2605853.component.ModulePageLayout;

/**
 * 手工滚屏事件
 */
final class PointGalleryTouchListener implements View.OnTouchListener{
	
	private PointGalleryLayout holder;
	PointGalleryTouchListener(PointGalleryLayout holder,ModulePageLayout layout){
		this.holder = holder;
	}
	/**
	 * Flags this gallery as touched on press and move and clears it on release or cancel.
	 * Returning false keeps the gallery's own scrolling.
	 */
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_MOVE) {
			ModulePageLayout.getTouchStates(holder.layout).set(holder.lastIndex, true);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			ModulePageLayout.getTouchStates(holder.layout).set(holder.lastIndex, false);
		}
		return false;
	}
}
