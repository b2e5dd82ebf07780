/*
 * Opens the first item of a group. When the group holds more than one item, the whole item list is
 * also passed along, wrapped in a new group.
 */
package unnamed;

import cn.ralrotra.client2605853.main;

public final class MultiItemOpener implements Runnable {
	private main activity;
	private ItemGroup group;
	
	public MultiItemOpener(final main mainActivity, final ItemGroup group) {
		this.activity = mainActivity;
		this.group = group;
	}
	
	@Override
	public final void run() {
		// An empty group opens nothing.
		if (group.items.size() > 1) {
			ItemGroup subGroup = new ItemGroup();
			subGroup.items = group.items;
			InnerItem box = new InnerItem(true, subGroup, null);
			AlertHelper.openAction(activity, (ActionItem) group.items.get(0), box);
		} else if (group.items.size() == 1) {
			AlertHelper.openAction(activity, (ActionItem) group.items.get(0), null);
		}
	}
}
