/*
 * When a list is reset, clears this tile's entry in the view's form values by storing null under
 * its key.
 */
package unnamed;

import cn.ralrotra.client2605853.view.ActionView;

public final class ActionCallback implements ListResetCallback {
	private ActionView view;
	private ActionTile action;

	public ActionCallback(final ActionView view, final ActionTile action) {
		this.view = view;
		this.action = action;
	}
	
	@Override
	public final void onReset() {
	    ActionView.getFormValues(this.view).put(this.action.key, null);	
	}
}
