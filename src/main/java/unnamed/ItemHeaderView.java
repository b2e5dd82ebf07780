/*
 * Section header row built by inflating a title layout into this LinearLayout. The divider and
 * title views are exposed as public fields so callers can set them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;

public final class ItemHeaderView extends LinearLayout {
	public View divider;
	public TextView titleView;

	public ItemHeaderView(BaseActivity baseActivity, Context context) {
		super(context);

		inflate(context, R.layout.item_list_output_format_title_1, this);

		this.divider = findViewById(R.id.divider);
		this.titleView = ((TextView) findViewById(R.id.title));
	}
}
