/*
 * Touch listener that lets the user drag its view up and down and treats a plain tap as Back. It
 * keeps its drag state in HtmlModeActivity through static accessors: the last raw Y, a pressed
 * flag, and a moved flag stored via setHasError. A drag moves this view and the activity's more
 * button together, clamped to the screen. A release without movement goes back in the web view, or
 * asks to exit when there is no history.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2605853.HtmlModeActivity;
import cn.ralrotra.client2605853.R;

final class DragTouchListener implements View.OnTouchListener {
	final HtmlPageInitializer initializer;

	DragTouchListener(HtmlPageInitializer initializer) {
		this.initializer = initializer;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Records the starting Y, marks the press as active and clears the moved flag, because
			// ACTION_MOVE and ACTION_UP both depend on these values.
			HtmlModeActivity.setIndex(this.initializer.loader.activity, (int) event.getRawY());
			HtmlModeActivity.setPageLoaded(this.initializer.loader.activity, true);
			HtmlModeActivity.setHasError(this.initializer.loader.activity,false);
			break;
		case MotionEvent.ACTION_MOVE:
			// Current y position of our finger
			int y = (int) event.getRawY();

			// Distance we have moved from previous position
			int dy = y - HtmlModeActivity.getIndex(this.initializer.loader.activity);

			int l = v.getLeft();
			int ml = HtmlModeActivity.getMoreButton(this.initializer.loader.activity).getLeft();

			int t = v.getTop() + dy;

			int r = v.getRight();
			int mr = HtmlModeActivity.getMoreButton(this.initializer.loader.activity).getRight();
			int b = v.getBottom() + dy;
		
		
			
			// Moves of 5 pixels or less are ignored so a slightly shaky tap still counts as a tap;
			// for example, a 3-pixel jitter leaves the view in place and the moved flag false.
			if (HtmlModeActivity.isPageLoaded(this.initializer.loader.activity) &&(Math.abs(t - v.getTop())>5 || Math.abs(b - v.getBottom())>5)) {
				// Clamps to the top: a proposed top of -20 on a 60-pixel view becomes top 0 and
				// bottom 60.
				if (t<0){
					b = 0 + v.getHeight();
					t = 0;
				}
				
				// Clamps to the bottom in the same way, keeping the view's height.
				if (b > HtmlModeActivity.getScreenHeight(this.initializer.loader.activity)) {
					b = HtmlModeActivity.getScreenHeight(this.initializer.loader.activity);
					t = b - v.getHeight();
				}

				v.layout(l, t, r, b);
				// The more button takes the same top and bottom but keeps its own left and right,
				// so the two move as a pair.
				HtmlModeActivity.getMoreButton(this.initializer.loader.activity).layout(ml, t, mr, b);
				// Resets the reference Y so the next move is measured from here, not from the
				// original press.
				HtmlModeActivity.setIndex(this.initializer.loader.activity, (int) event.getRawY());
				// Marks that a drag happened so the release below does not act as a tap.
				HtmlModeActivity.setHasError(this.initializer.loader.activity, true);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!HtmlModeActivity.isHasError(this.initializer.loader.activity)) {
				// 鼠标抬起，静止不动
				if (this.initializer.loader.activity.webView.canGoBack()){
					this.initializer.loader.activity.webView.goBack();
					return true;
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(this.initializer.loader.activity);
					builder.setIcon(R.drawable.icon).setTitle(R.string.confirm_title)
							.setMessage(R.string.exit_confirm_message)
							.setPositiveButton(R.string.yes, new ExitDialogListener(this))
							.setNegativeButton(R.string.no, new ExitCancelListener(this))
							.show();
					return false;
				}
			}
			// Clears the pressed flag so that later moves without a new press are ignored.
			HtmlModeActivity.setPageLoaded(this.initializer.loader.activity, false);
			break;
		default:
			break;
		}
		return false;
	}
}
