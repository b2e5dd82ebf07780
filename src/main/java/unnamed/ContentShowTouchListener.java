/*
 * Touch handler for the content web view. Unless toolbarLock is 1, any touch swaps the toolbar for
 * the menu and back buttons. Horizontal moves decide whether the outer layout may take the swipe.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2605853.view.ContentShowView;

public final class ContentShowTouchListener implements View.OnTouchListener {

	private ContentShowView contentView;
	private ActionItem action;

	public ContentShowTouchListener(ContentShowView view, ActionItem action) {
		this.contentView = view;
		this.action = action;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (this.action.toolbarLock != 1) {
			contentView.toolbar.setVisibility(View.GONE);
			contentView.menu.setVisibility(View.VISIBLE);
			contentView.goback.setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Start X for the gesture; MOVE compares against it, e.g. x1 200 and x2 260 give -60,
			// a rightward drag.
			contentView.x1 = event.getX();

			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			contentView.x2 = event.getX();

			// 页面已滚到最左且向右滑动时才允许外层响应滑动
			if (v.getScrollX() == 0 && (contentView.x1 - contentView.x2) < 0) {
				contentView.context.rootLayout.setTouchable(true);
			} else {
				contentView.context.rootLayout.setTouchable(false);
			}
			break;
		default:
			break;
		}

		// Returning false leaves the event to the web view for its own scrolling and clicks.
		return false;
	}
	
}
