/*
 * Each click builds a new LogoutMenu on the option list adapter and shows its dialog.
 */
package unnamed;

import android.view.View;

/** The logout row (type 5): asks whether to log out. */
final class OptionClickListener5 implements View.OnClickListener {
	private OptionListAdapter adapter;

	OptionClickListener5(OptionListAdapter adapter){
		this.adapter=adapter;
	}

	public void onClick(View view){
		new LogoutMenu(adapter).show();
	}
}
