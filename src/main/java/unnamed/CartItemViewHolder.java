/*
 * Holds the views of one cart row. Shop header rows fill title, subtitle, remarkInput and
 * remarkWatcher, and item rows fill the rest; CartItemAdapter tells the kinds apart by which
 * fields are null.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2605853.view.WeShopOrderCartView;

public final class CartItemViewHolder {

	TextView title;
    TextView subtitle;
    EditText remarkInput;
    RemarkTextWatcher remarkWatcher;
    TextView nameView;
    TextView amountView;
    TextView quantityView;
    TextView totalView;
    TextView discountView;
    TextView taxView;
    LinearLayout extraLayout;

    CartItemViewHolder(WeShopOrderCartView view) {}
}
