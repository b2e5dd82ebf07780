/*
 * Its onClick is empty, and the constructor stores nothing from the adapter it is given.
 */
package unnamed;

import android.view.View;

/** The click of an option row of type 6, a type that the option list does not list: it does nothing. */
final class OptionClickListener6 implements View.OnClickListener {
	OptionClickListener6(OptionListAdapter adapter){
	}

	public void onClick(View view){
	}
}
