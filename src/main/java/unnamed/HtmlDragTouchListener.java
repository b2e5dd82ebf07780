/*
 * Touch listener that drags its view and the activity's home button up and down together, and
 * brings the toolbar back on a plain tap. Its state lives in HtmlModeActivity through static
 * accessors: the last raw Y, a pressed flag, and a moved flag stored via setHasError. It mirrors
 * DragTouchListener, except that the view is paired with the home button and a tap restores the
 * toolbar instead of navigating back.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2605853.HtmlModeActivity;

final class HtmlDragTouchListener implements View.OnTouchListener {
	private HtmlPageInitializer initializer;

	HtmlDragTouchListener(HtmlPageInitializer initializer) {
		this.initializer = initializer;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setIndex(this.initializer.loader.activity, (int) event.getRawY());
			HtmlModeActivity.setHasError(this.initializer.loader.activity, false);
			HtmlModeActivity.setPageLoaded(this.initializer.loader.activity, true);
			break;
		case MotionEvent.ACTION_MOVE:
			// Current y position of our finger
			int y = (int) event.getRawY();

			// Distance we have moved from previous position
			int dy = y - HtmlModeActivity.getIndex(this.initializer.loader.activity);

			// Here l and r come from the home button and ml and mr from this view, the reverse of
			// DragTouchListener's naming.
			int l = HtmlModeActivity.getHomeButton(this.initializer.loader.activity).getLeft();
			int ml = v.getLeft();

			int t = v.getTop() + dy;

			int r = HtmlModeActivity.getHomeButton(this.initializer.loader.activity).getRight();
			int mr = v.getRight();
			int b = v.getBottom() + dy;
		
			
			// Moves within 5 pixels are treated as jitter and change nothing, so a tap stays a
			// tap.
			if (HtmlModeActivity.isPageLoaded(this.initializer.loader.activity) &&(Math.abs(t - v.getTop())>5 || Math.abs(b - v.getBottom())>5)) {
				// Top clamp: a proposed top of -15 on a 50-pixel view gives top 0 and bottom 50.
				if (t<0){
					b = 0 + v.getHeight();
					t = 0;
				}
				
				// Bottom clamp: with a screen height of 800 and a 50-pixel view, a bottom of 820
				// becomes 800 and the top becomes 750.
				if (b > HtmlModeActivity.getScreenHeight(this.initializer.loader.activity)) {
					b = HtmlModeActivity.getScreenHeight(this.initializer.loader.activity);
					t = b - v.getHeight();
				}

				v.layout(ml, t, mr, b);
				HtmlModeActivity.getHomeButton(this.initializer.loader.activity).layout(l, t, r, b);
				// Restarts the delta from here so each move adds only the latest change.
				HtmlModeActivity.setIndex(this.initializer.loader.activity, (int) event.getRawY());
				// Flags the gesture as a drag so ACTION_UP skips the tap action.
				HtmlModeActivity.setHasError(this.initializer.loader.activity, true);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!HtmlModeActivity.isHasError(this.initializer.loader.activity)) {
				// 鼠标抬起，静止不动
				if (HtmlModeActivity.getToolbar(this.initializer.loader.activity).getVisibility() != View.VISIBLE) {
					HtmlModeActivity.getToolbar(this.initializer.loader.activity).setVisibility(View.VISIBLE);
					HtmlModeActivity.getHomeButton(this.initializer.loader.activity).setVisibility(View.GONE);
					HtmlModeActivity.getMoreButton(this.initializer.loader.activity).setVisibility(View.GONE);
				}
			}
			// Clearing the pressed flag stops later moves from having any effect until the next
			// press.
			HtmlModeActivity.setPageLoaded(this.initializer.loader.activity, false);
			break;
		default:
			break;
		}
		return false;
	}
}
