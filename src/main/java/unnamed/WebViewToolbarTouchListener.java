/*
 * Touch handler for the toolbar of the inner web view. It uses the same drag fields on the web
 * view as the tool-button handler. A vertical drag moves the touched view and the back button
 * together. A release without a drag hides the back button and menu and shows the toolbar, unless
 * toolbarLock is 1.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2605853.view.InnerWebView;

/**
 * 内置webview上控制浏览器工具栏位置的监听器
 */
public final class WebViewToolbarTouchListener implements View.OnTouchListener {

	private ActionItem action;
	private InnerWebView webView;

	public WebViewToolbarTouchListener(InnerWebView view, ActionItem action) {
		this.webView = view;
		this.action = action;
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
				if (this.action.toolbarLock != 1) {
					this.webView.goback.setVisibility(View.GONE);
					this.webView.menu.setVisibility(View.GONE);
					this.webView.toolbar.setVisibility(View.VISIBLE);
				}
			}
			this.webView.canscroll = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int offset = (int) event.getRawY() - this.webView.webviewtool_y;
			left = this.webView.goback.getLeft();
			top = v.getTop();
			right = this.webView.goback.getRight();
			bottom = v.getBottom();

			int menuRight = v.getRight();
			int menuLeft = v.getLeft();
			top = top + offset;
			bottom = bottom + offset;
			// Needs more than 5 pixels of travel and a press that began in this gesture.
			if (this.webView.canscroll
					&& (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom
							- v.getBottom()) > 5)) {
				// Clamped between 0 and screenHeight, keeping the touched view's height.
				if (top < 0) {
					top = 0;
					bottom = 0 + v.getHeight();
				}
				if (bottom > this.webView.screenHeight) {
					bottom = this.webView.screenHeight;
					top = bottom - v.getHeight();
				}
				v.layout(menuLeft, top, menuRight, bottom);
				// The back button keeps its own left and right but takes the new top and bottom.
				this.webView.goback.layout(left, top, right, bottom);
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
