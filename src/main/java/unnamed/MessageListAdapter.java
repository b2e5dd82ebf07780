/*
 * Adapter that turns the latest-message list into rows, inflating `message_last_item` and reusing
 * rows through a MessageItemHolder kept in the view's tag. Each row shows the title, an unread
 * badge, the summary and a reformatted time, and loads the avatar image. Clicks go to a
 * MessageClickListener built with this adapter and the row's item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

public final class MessageListAdapter extends BaseListAdapter
{
  BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * This is the same list the adapter was built with, not a copy. Adding to it and then calling
   * `notifyDataSetChanged` shows the new rows.
   */
  private List items;
  private WeShopMessageLastListView listView;

  public MessageListAdapter(WeShopMessageLastListView listView, BaseActivity activity, AdapterConfig config, List items)
  {
    super(activity, config, items);
    this.listView = listView;
    this.activity = activity;
    this.inflater = LayoutInflater.from(activity);
    this.items = items;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The id is just the position, so ids change when items are inserted or removed above a row.
    return position;
  }

  @Override
  public final View getItemView(int position, View convertView, ViewGroup parent)
  {
    MessageItem item = (MessageItem)this.items.get(position);
    View view;
    // An item with id 0 gets no row of its own; convertView is returned as it is and may be null.
    if (((MessageItem)this.items.get(position)).id != 0L)
    {
      MessageItemHolder holder;
      // A recycled view is reused only when it carries a holder in its tag. Otherwise a fresh row
      // is inflated and tagged.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (MessageItemHolder)convertView.getTag();
        view = convertView;
      }
      else
      {
        view = this.inflater.inflate(R.layout.message_last_item, null);
        holder = new MessageItemHolder(this.listView);
        holder.icon = ((ImageView)view.findViewById(R.id.avatar));
        holder.title = ((TextView)view.findViewById(R.id.message_title));
        holder.badge = ((TextView)view.findViewById(R.id.message_badge));
        holder.summary = ((TextView)view.findViewById(R.id.message_summary));
        holder.time = ((TextView)view.findViewById(R.id.message_time));
        view.setTag(holder);
      }
      holder.title.setText(item.title);
      // The badge is INVISIBLE rather than GONE, so its space stays and the row layout does not
      // shift. Counts above 99 are capped: 150 shows "99+", while 7 shows "7".
      if (item.unreadCount == 0)
      {
        holder.badge.setVisibility(View.INVISIBLE);
      }
      else
      {
        holder.badge.setVisibility(View.VISIBLE);
        if (item.unreadCount > 99)
          holder.badge.setText("99+");
        else
          holder.badge.setText("" + item.unreadCount);
      }
      holder.summary.setText(item.summary);
      // A null or empty time, or one that fails to parse, shows no time, not a recycled row's.
      holder.time.setText("");
      try
      {
        if ((item.time != null) && (!item.time.equals("")))
        {
          // The time is parsed with the list's server format and printed with its display format.
          // A parse failure leaves the text empty, as set above.
          holder.time.setText(WeShopMessageLastListView.getDisplayFormat(this.listView).format(WeShopMessageLastListView.getServerFormat(this.listView).parse(item.time)));
        }
      }
      catch (ParseException e)
      {
        e.printStackTrace();
      }
      // The icon is requested with 0 for width and height, both in the URL and in the loader call,
      // and with no default image.
      this.activity.imageLoader.loadImage(this.activity, AppUtil.getImageUrl(this.activity, item.iconUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
      // A new listener is set on every bind, so a recycled row always opens its current item.
      view.setOnClickListener(new MessageClickListener(this, item));
    }
    else
    {
      view = convertView;
    }
    return view;
  }
}
