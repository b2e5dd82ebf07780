/*
 * AlertHelper.openAction installs one as BaseActivity.resultListener before it opens a screen for
 * a result.
 */
package unnamed;

import android.content.Intent;

/** Handed the results that the screen showing a list gets back (BaseActivity.onActivityResult). */
public interface ActivityResultListener {
	void onActivityResult(int requestCode,int resultCode,Intent data);
}
