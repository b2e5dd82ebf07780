/*
 * Runnable that, every three seconds, clears its gallery's slot in the page's shared touch-state
 * list and moves the gallery one item, bouncing between the ends. The direction is the holder's
 * forward flag: true steps with showPrevious, false with showNext. Since the holder starts it as
 * true, the first step goes backwards.
 */
package unnamed;

import cn.ralrotra.client2605853.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * 自动滚动线程
 */
public final class AutoScrollTask implements Runnable {
	private ModulePageLayout layout;
	private GalleryHolder holder;
	private ArrayList items;
	private LayoutConfig config;

	public AutoScrollTask(ModulePageLayout layout,GalleryHolder holder,ArrayList items,LayoutConfig config){
		this.layout = layout;
		this.holder = holder;
		this.items = items;
		this.config = config;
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
			if (holder.forward) {
				holder.gallery.showPrevious();
				if (holder.gallery.getSelectedItemPosition() <= 0) {
					holder.forward = !holder.forward;
				}
			} else {
				holder.gallery.showNext();
				// With more than one column the turn comes earlier. For example, 10 items and 3
				// columns flip at position 6 or above, while 0 or 1 column flips at 9.
				if (holder.gallery.getSelectedItemPosition() >= items.size() - 1 - (config.columns > 1 ? config.columns : 0)) {
					holder.forward = !holder.forward;
				}
			}
			
		}

	}
}
