/*
 * Runnable that every three seconds clears its point gallery's touch-state slot and steps the
 * gallery one item, reversing direction at either end. An interrupt ends the loop at the next
 * sleep.
 */
package unnamed;

import cn.ralrotra.client2605853.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * 自动滚动线程
 */
public final class AutoSlideTask implements Runnable {
	private ModulePageLayout layout;
	private PointGalleryLayout holder;
	private ArrayList items;
	
	public AutoSlideTask(ModulePageLayout layout,PointGalleryLayout holder,ArrayList items){
		this.layout = layout;
		this.holder = holder;
		this.items = items;
	}
	
	/**
	 * Every three seconds it clears this gallery's touch flag and steps one item, until the thread
	 * is interrupted.
	 */
	public final void run() {
		while (true) {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				return;
			}
			ModulePageLayout.getTouchStates(layout).set(holder.lastIndex, false);
			// The end tests use this position from before the step. With 5 items, showNext from 3
			// lands on 4 without flipping, and the flip comes on the following tick, when the read
			// position is 4.
			int selectIndex = holder.gallery.getSelectedItemPosition();
			
			if (holder.forward) {
				holder.gallery.showPrevious();
				if(selectIndex<=0) {
					holder.forward =!holder.forward;
				}
			} else {
				holder.gallery.showNext();
				if(selectIndex>=items.size()-1) {
					holder.forward =!holder.forward;
				}
			}
		}
	}
}
