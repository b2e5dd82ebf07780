/*
 * Search box container that inflates module_search into itself and exposes its text input and
 * label.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.component.ModulePageLayout;

public final class SearchBoxLayout extends LinearLayout {
	public EditText input;
	public TextView label;
	
	public SearchBoxLayout(ModulePageLayout layout,Context context) {
		super(context);
		
		inflate(context, R.layout.module_search, this);
		input = (EditText) findViewById(R.id.SearchInput);
		label = (TextView) findViewById(R.id.SearchLabel);

	}
}
