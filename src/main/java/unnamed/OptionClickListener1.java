/*
 * A click listener whose onClick has no effect and which keeps nothing from the adapter.
 */
package unnamed;

import android.view.View;

/** The click of an option row of type 1, a type that the option list does not list: it does nothing. */
final class OptionClickListener1 implements View.OnClickListener {
	OptionClickListener1(OptionListAdapter adapter){
	}

	public void onClick(View view){
	}
}
