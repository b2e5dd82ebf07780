/*
 * Lets a view add its own state to the screen's saved-state bundle.
 */
package unnamed;

import android.os.Bundle;

/** Saves a view's state with its screen's (BaseActivity.onSaveInstanceState). */
public interface BundleSaver {
	void onSaveInstanceState(Bundle state);
}
