/*
 * Each click builds a new AccountMenu on the option list adapter and shows it at once.
 */
package unnamed;

import android.view.View;

/** The account row (type 4): asks whether to manage the account. */
final class OptionClickListener4 implements View.OnClickListener {
	private OptionListAdapter adapter;

	OptionClickListener4(OptionListAdapter adapter){
		this.adapter=adapter;
	}

	public void onClick(View view){
		new AccountMenu(adapter).show();
	}
}
