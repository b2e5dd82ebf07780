/*
 * Opens a single action item through AlertHelper on the main activity, with no enclosing group.
 */
package unnamed;

import cn.ralrotra.client2605853.main;

public final class ModuleOpener implements Runnable {
	private main activity;
	private ActionItem item;
	
	public ModuleOpener(final main mainActivity, final ActionItem item) {
		this.activity = mainActivity;
		this.item = item;
	}
	
	@Override
	public final void run() {
		AlertHelper.openAction(activity, item, null);
	}
}
