/*
 * Holds the arrow, icon, title and subtitle views of one message history row. The list view passed
 * to the constructor is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.view.WeShopMessageHistroyListView;

public final class MessageHolder
{
  ImageView arrow;
  ImageView icon;
  TextView subtitle;
  TextView title;

  MessageHolder(WeShopMessageHistroyListView listView)
  {
  }
}
