/*
 * Compound view for a link field: it inflates the link_input layout into itself and exposes its
 * image, button, text input and title as public fields. The ActionView argument is not kept; only
 * the context is used, for inflation.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.ActionView;

@SuppressWarnings({ "UnusedDeclaration", "RedundantCast", "unchecked" })
public final class LinkInputView extends LinearLayout {
	public Button button;
	public EditText editText;
	public TextView titleView;
	public ImageView imageView;

	public LinkInputView(ActionView actionView, Context context) {
		super(context);
		inflate(context, R.layout.link_input, this);
		this.imageView = ((ImageView) findViewById(R.id.link_image));
		this.button = ((Button) findViewById(R.id.link_button));
		this.editText = ((EditText) findViewById(R.id.link_input));
		this.titleView = ((TextView) findViewById(R.id.link_title));
	}
}
