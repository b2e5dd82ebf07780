/*
 * Touch listener that hides the toolbar on any touch when the activity's autoHideToolbar setting
 * is on, swapping in the home and more buttons that HtmlDragTouchListener later swaps back. It
 * also requests focus on press or release when the view lacks it. It returns false so the view
 * still handles the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2605853.HtmlModeActivity;

final class HtmlFocusTouchListener implements View.OnTouchListener {
	private HtmlPageInitializer initializer;

	HtmlFocusTouchListener(HtmlPageInitializer initializer) {
		this.initializer = initializer;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		if (this.initializer.loader.activity.webInfo.autoHideToolbar){
			if (HtmlModeActivity.getToolbar(this.initializer.loader.activity).getVisibility() == View.VISIBLE) {
				HtmlModeActivity.getToolbar(this.initializer.loader.activity).setVisibility(View.GONE);
				HtmlModeActivity.getHomeButton(this.initializer.loader.activity).setVisibility(View.VISIBLE);
				HtmlModeActivity.getMoreButton(this.initializer.loader.activity).setVisibility(View.VISIBLE);
			} 
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		default:
			break;
		}
		return false;
	}
}
