/*
 * Builds the full-screen ad on the UI thread. It installs the activity's root layout and creates a
 * fresh ad layout. For image ads it also adds an image view that is loaded in the background from
 * advConfig.imageUrl. The views are stored on the activity through its setters, so each getter
 * call below reads the ones made here.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2605853.PhoneGap;

final class AdvPopupRunnable implements Runnable {
	final AdvStartupRunnable startup;

	AdvPopupRunnable(AdvStartupRunnable startup) {
		this.startup = startup;
	}

	@Override
	public final void run() {
		this.startup.activity.setContentView(PhoneGap.getRootLayout(this.startup.activity));
		PhoneGap.setAdLayout(this.startup.activity, new LinearLayout(this.startup.activity));
		// The ad fills the screen.
		PhoneGap.getAdLayout(this.startup.activity).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		PhoneGap.getAdLayout(this.startup.activity).setGravity(Gravity.CENTER);
		PhoneGap.getAdLayout(this.startup.activity).setOrientation(LinearLayout.VERTICAL);
		PhoneGap.getAdLayout(this.startup.activity).setBackgroundColor(this.startup.activity.advConfig.backgroundColor);

		// A touch on the ad layout cancels the timed dismiss, hides the ad and counts down
		// startupLatch.
		if (this.startup.activity.advConfig.touchToDismiss) {
			PhoneGap.getAdLayout(this.startup.activity).setOnTouchListener(new AdvTouchListener(this));
		}

		// Only types 0 and 1 build the image ad; any other type adds no views here and opens popupLatch.
		switch (this.startup.activity.advConfig.actionType) {
		case 0:
		case 1:
			PhoneGap.setAdImageView(this.startup.activity, new ImageView(this.startup.activity));
			// The image keeps its own size.
			PhoneGap.getAdImageView(this.startup.activity).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// The ad layout joins the root layout only in this branch, so for other types this
			// runnable adds nothing to the root.
			PhoneGap.getRootLayout(this.startup.activity).addView(PhoneGap.getAdLayout(this.startup.activity));
			PhoneGap.getAdLayout(this.startup.activity).addView(PhoneGap.getAdImageView(this.startup.activity));
			new IconLoadTask(this.startup.activity, this.startup.activity, PhoneGap.getAdImageView(this.startup.activity), this.startup.activity.advConfig.items)
				.execute(new String[]{this.startup.activity.advConfig.imageUrl});
		break;
		default:
			PhoneGap.popupLatch().countDown();
		}
	}
}
