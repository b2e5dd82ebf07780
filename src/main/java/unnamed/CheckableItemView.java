/*
 * Item view that inflates the search popup item layout into itself and exposes the checkbox found
 * in it; the ActionView argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.ActionView;

/**
 * A checkbox item view.
 *
 */
public final class CheckableItemView extends LinearLayout {
	public CheckBox checkBox;

	public CheckableItemView(final ActionView view, final Context context) {
		super(context);

				inflate(context, R.layout.search_popup_item, this);  
				checkBox = (CheckBox) findViewById(R.id.textView1);
	}
}
