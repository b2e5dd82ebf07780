/*
 * Back button handler for a content page: it steps back through the view's own history while it
 * holds more than one entry, and otherwise closes the activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.ContentShowView;

public final class BackClickListener implements View.OnClickListener {

	private ContentShowView contentView;
	
	public BackClickListener(ContentShowView view) {
		this.contentView = view;
	}
	
	@Override
	public final void onClick(View v) {
		if (contentView.historyback.size() > 1) {
			contentView.back();
		} else {
			contentView.context.finish();
		}
	}
	
}
