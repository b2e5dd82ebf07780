/*
 * Clicks have no effect, and no reference to the adapter is held.
 */
package unnamed;

import android.view.View;

/** The click of an option row of type 7, a type that the option list does not list: it does nothing. */
final class OptionClickListener7 implements View.OnClickListener {
	OptionClickListener7(OptionListAdapter adapter){
	}

	public void onClick(View view){
	}
}
