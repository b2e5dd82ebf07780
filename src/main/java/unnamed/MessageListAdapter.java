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

/**
 * Binds message rows to the list it shares with the view, so appends show after
 * notifyDataSetChanged.
 */
public final class MessageListAdapter extends BaseListAdapter
{
  BaseActivity activity;
  private LayoutInflater inflater;
  private List items;
  private WeShopMessageLastListView listView;

  public MessageListAdapter(WeShopMessageLastListView paramWeShopMessageLastListView, BaseActivity paramBaseActivity, AdapterConfig paramAdapterConfig, List paramList)
  {
    super(paramBaseActivity, paramAdapterConfig, paramList);
    this.listView = paramWeShopMessageLastListView;
    this.activity = paramBaseActivity;
    this.inflater = LayoutInflater.from(paramBaseActivity);
    this.items = paramList;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The id is the position, so it changes when items are inserted before it.
    return paramInt;
  }

  @Override
  public final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    MessageItem localMessageItem = (MessageItem)this.items.get(paramInt);
    View localView;
    // Entries with id 0 get no binding, and the recycled view, possibly null, is returned as is.
    if (((MessageItem)this.items.get(paramInt)).id != 0L)
    {
      MessageItemHolder localMessageItemHolder;
      // Recycled views without a holder tag are replaced by a newly inflated row.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localMessageItemHolder = (MessageItemHolder)paramView.getTag();
        localView = paramView;
      }
      else
      {
        localView = this.inflater.inflate(R.layout.message_last_item, null);
        localMessageItemHolder = new MessageItemHolder(this.listView);
        localMessageItemHolder.icon = ((ImageView)localView.findViewById(R.id.avatar));
        localMessageItemHolder.title = ((TextView)localView.findViewById(R.id.message_title));
        localMessageItemHolder.badge = ((TextView)localView.findViewById(R.id.message_badge));
        localMessageItemHolder.summary = ((TextView)localView.findViewById(R.id.message_summary));
        localMessageItemHolder.time = ((TextView)localView.findViewById(R.id.message_time));
        localView.setTag(localMessageItemHolder);
      }
      localMessageItemHolder.title.setText(localMessageItem.title);
      if (localMessageItem.unreadCount == 0)
      {
        // INVISIBLE hides an empty badge but keeps its space, so the row layout does not shift.
        localMessageItemHolder.badge.setVisibility(View.INVISIBLE);
      }
      else
      {
        localMessageItemHolder.badge.setVisibility(View.VISIBLE);
        // Counts above 99 are capped for display, for example 150 shows "99+" and 5 shows "5".
        if (localMessageItem.unreadCount > 99)
          localMessageItemHolder.badge.setText("99+");
        else
          localMessageItemHolder.badge.setText("" + localMessageItem.unreadCount);
      }
      localMessageItemHolder.summary.setText(localMessageItem.summary);
      // A null or empty time, or one that fails to parse, shows no time, not a recycled row's.
      localMessageItemHolder.time.setText("");
      try
      {
        if ((localMessageItem.time != null) && (!localMessageItem.time.equals("")))
        {
          // Converts the server time format into the display format.
          localMessageItemHolder.time.setText(WeShopMessageLastListView.getDisplayFormat(this.listView).format(WeShopMessageLastListView.getServerFormat(this.listView).parse(localMessageItem.time)));
        }
      }
      catch (ParseException localParseException)
      {
        localParseException.printStackTrace();
      }
      this.activity.imageLoader.loadImage(this.activity, AppUtil.getImageUrl(this.activity, localMessageItem.iconUrl, 0, 0), localMessageItemHolder.icon, null, 0, 0, null, 0);
      // A new click listener is set on every bind, so it always refers to the current item.
      localView.setOnClickListener(new MessageClickListener(this, localMessageItem));
    }
    else
    {
      localView = paramView;
    }
    return localView;
  }
}
