/*
 * Adapts a list of WeiboItem entries for the detail page list. Regular entries, marked by an empty
 * title, get an avatar, name and content row built through a MessageViewHolder. A TitleItem
 * becomes a tappable row that starts loading the next page through LoadMoreClickListener. The tab
 * loaders create one adapter per tab and may append a TitleItem to its items.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeiboDetailPageView;

import java.util.ArrayList;

public final class WeiboDetailAdapter extends BaseAdapter
	{
		/**
		 * Held by reference, not copied, so changes the caller makes to this list show up in the
		 * adapter.
		 */
		ArrayList items;
		BaseActivity activity;
		private LayoutInflater inflater;
		final WeiboDetailPageView view;
		
		public WeiboDetailAdapter(WeiboDetailPageView pageView,
			BaseActivity activity, ArrayList items)
		{
			super();
			view = pageView;
			this.activity = activity;
			this.inflater = ((LayoutInflater)this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
			this.items = items;
		}
		
		public final int getCount()
		{
			return this.items.size();
		}
		
		public final Object getItem(int position)
		{
			return this.items.get(position);
		}
		
		public final long getItemId(int position)
		{
			return 0L;
		}
		
		public final View getView(int position, View convertView, ViewGroup parent)
		{
			WeiboItem item = (WeiboItem)this.items.get(position);
			// A null entry, or one with a non-empty title that is not a TitleItem, gets
			// convertView back unchanged.
			if (item == null)
				return convertView;
			// an empty title marks a regular entry, a TitleItem is the "load more" row
			if (item.title.equals(""))
			{
				MessageViewHolder holder;
				// Title rows are inflated without a tag, so this check keeps them from being
				// reused as regular rows.
				if ((convertView != null) && (convertView.getTag() != null)
					&& ((convertView.getTag() instanceof MessageViewHolder)))
				{
					holder = (MessageViewHolder)convertView
						.getTag();
				} else
				{
					holder = new MessageViewHolder(this);
					convertView = this.inflater.inflate(R.layout.weibo_item, null);
					holder.avatarView = ((ImageView)convertView
						.findViewById(R.id.avatar));
					holder.nameView = ((TextView)convertView
						.findViewById(R.id.weibo_name));
					holder.contentView = ((TextView)convertView
						.findViewById(R.id.weibo_content));
					// The title view is hidden once, at inflation; title rows inflate their own
					// view and never reach this code.
					convertView.findViewById(R.id.weibo_title).setVisibility(View.GONE);
					convertView.setTag(holder);
				}
				// Each optional part is shown or hidden on every bind, because recycled rows keep
				// the visibility of their last entry.
				if (!item.user.avatarUrl.equals(""))
				{
					holder.avatarView.setVisibility(View.VISIBLE);
					// The same pixel size is passed as both the width and the height for the
					// avatar image URL.
					int avatarSize = BitmapUtil.dipToPx(this.activity, 32.0F);
					this.activity.imageLoader.loadImage(this.activity, AppUtil
						.getImageUrl(this.activity, item.user.avatarUrl, avatarSize, avatarSize),
						holder.avatarView, this.activity.defaultImage, 0, 0,
						null, 0);
					holder.avatarView
						.setOnClickListener(new NameClickListener(this,
							item));
				} else
				{
					holder.avatarView.setVisibility(View.GONE);
				}
				if (!item.user.name.equals(""))
				{
					holder.nameView.setVisibility(View.VISIBLE);
					holder.nameView.setText(item.user.name);
					holder.nameView
						.setOnClickListener(new NameClickListener(this,
							item));
				} else
				{
					holder.nameView.setVisibility(View.GONE);
				}
				if ((item.contents != null)
					&& (item.contents.size() != 0))
				{
					holder.contentView.setVisibility(View.VISIBLE);
					WeiboDetailPageView.fillContent(this.view, item.contents,
						holder.contentView);
				} else
				{
					holder.contentView.setVisibility(View.GONE);
				}
			} else if ((item instanceof TitleItem))
			{
				// Title rows are inflated fresh on each call and get no tag.
				convertView = this.inflater.inflate(R.layout.weibo_item, null);
				TextView titleView = (TextView)convertView
					.findViewById(R.id.weibo_title);
				titleView.setTextColor(this.view.getResources().getColor(R.color.weibo_tab_off));
				titleView.setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.avatar).setVisibility(View.GONE);
				convertView.findViewById(R.id.weibo_name).setVisibility(View.GONE);
				convertView.findViewById(R.id.weibo_content).setVisibility(View.GONE);
				titleView.setText(item.title);
				convertView.setOnClickListener(new LoadMoreClickListener(this));
			}
			return convertView;
		}
	}
