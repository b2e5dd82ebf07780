/*
 * Holds the avatar, title, unread badge, summary and time views of one latest-message row. The
 * list view passed to the constructor is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.view.WeShopMessageLastListView;

public final class MessageItemHolder
{
  TextView badge;
  ImageView icon;
  TextView summary;
  TextView time;
  TextView title;

  MessageItemHolder(WeShopMessageLastListView listView)
  {
  }
}
