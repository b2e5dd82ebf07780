/*
 * Runs on the ActionView handler after an unsuccessful load: shows the result dialog, then marks
 * the view ready.
 */
package unnamed;

import cn.ralrotra.client2605853.view.ActionView;

final class ShowResultTask implements Runnable {

	private ActionLoadTask parent;
	private LoadResult result;

	ShowResultTask(ActionLoadTask parent, LoadResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		parent.actionView.showResultDialog(result);
		ActionView.setReady(parent.actionView, true);
	}

}
