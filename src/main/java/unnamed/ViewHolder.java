/*
 * Caches the child views of one feeditem row so DetailItemAdapter can rebind it without lookups;
 * the constructor ignores its adapter argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.component.LayoutImageView;

final class ViewHolder {
    ImageView avatar;
    ImageView badge;
    TextView title;
    TextView subtitle;
    TextView detail;
    ImageView action;
    TextView time;
    LayoutImageView gallery;

    ViewHolder(DetailItemAdapter adapter) {
    }
}
