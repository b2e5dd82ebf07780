/*
 * Drag handler for the floating tool button. A vertical drag moves the button and the menu
 * together within the screen. A touch released without a drag goes back in the web view, or closes
 * the activity when it cannot go back. DOWN stores the start Y, MOVE shifts by the change since
 * the last applied move, and the change flag tells UP whether a drag took place.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.InnerWebView;

/**
 * 监听webview上工具按钮的拖动，同时移动按钮与菜单的位置；未拖动时点击则后退
 */
public final class WebViewDragListener implements View.OnTouchListener {
	
	private InnerWebView webView;

	public WebViewDragListener(InnerWebView view) {
		this.webView = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int left, top, right, bottom;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.webView.webviewtool_y = (int) event.getRawY();
			this.webView.canscroll = true;
			this.webView.change = false;
			break;
		case MotionEvent.ACTION_UP:
			if (!this.webView.change) {
				if (this.webView.webView.canGoBack()) {
					this.webView.webView.goBack();
					// Updates the forward icon right after going back, e.g. enabled when the web
					// view can now go forward.
					if (this.webView.historyforward.size() > 1 || this.webView.webView.canGoForward()) {
						this.webView.forward.setImageResource(R.drawable.browserforward);
					} else {
						this.webView.forward
								.setImageResource(R.drawable.browserforward_dis);
					}
				} else {
					this.webView.context.finish();
				}
			}
			this.webView.canscroll = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Raw Y is measured on the screen, so the offset stays right while the view itself
			// moves.
			int offset = (int) event.getRawY() - this.webView.webviewtool_y;
			left = v.getLeft();
			top = v.getTop();
			right = v.getRight();
			bottom = v.getBottom();

			int menuRight = this.webView.menu.getRight();
			int menuLeft = this.webView.menu.getLeft();
			top = top + offset;
			bottom = bottom + offset;
			// Moves of 5 pixels or less are ignored, so a shaky tap still counts as a click.
			if (this.webView.canscroll
					&& (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom
							- v.getBottom()) > 5)) {
				// Clamps to the screen, e.g. top -20 with height 60 becomes 0 to 60; a bottom past
				// screenHeight is pulled back the same way.
				if (top < 0) {
					top = 0;
					bottom = 0 + v.getHeight();
				}
				if (bottom > this.webView.screenHeight) {
					bottom = this.webView.screenHeight;
					top = bottom - v.getHeight();
				}
				v.layout(left, top, right, bottom);
				this.webView.menu.layout(menuLeft, top, menuRight, bottom);
				// Resetting the reference makes the next offset relative to this position.
				this.webView.webviewtool_y = (int) event.getRawY();
				this.webView.change = true;
			}
			break;
		default:
			break;
		}

		return false;
	}

}
