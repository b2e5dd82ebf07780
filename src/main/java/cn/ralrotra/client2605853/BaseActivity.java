package cn.ralrotra.client2605853;

import android.app.Activity;

/**
 * PLACEHOLDER for the BaseActivity of issue 4 (the screen of an opened action), holding only what
 * issue 5's files use: the class, started by AlertHelper.openAction, and rootLayout, whose
 * touchability ModulePageTouchListener sets. Not in the manifest; dropped at merge for the real one.
 */
public class BaseActivity extends Activity {
	public Touchable rootLayout;

	public interface Touchable {
		void setTouchable(boolean touchable);
	}
}
