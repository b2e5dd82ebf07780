package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.view.WeiboDetailPageView;

import java.util.ArrayList;

/**
 * Adapter over one tab's item list. The list is the tab's own list, not a copy, and the tab
 * loaders append the load-more title row to it.
 */
public final class WeiboDetailAdapter extends BaseAdapter
	{
		ArrayList items;
		BaseActivity activity;
		private LayoutInflater inflater;
		final WeiboDetailPageView view;
		
		public WeiboDetailAdapter(WeiboDetailPageView paramWeiboDetailPageView,
			BaseActivity paramBaseActivity, ArrayList paramArrayList)
		{
			super();
			view = paramWeiboDetailPageView;
			this.activity = paramBaseActivity;
			this.inflater = ((LayoutInflater)this.activity
				.getSystemService("layout_inflater"));
			this.items = paramArrayList;
		}
		
		public final int getCount()
		{
			return this.items.size();
		}
		
		public final Object getItem(int paramInt)
		{
			return this.items.get(paramInt);
		}
		
		public final long getItemId(int paramInt)
		{
			// Every row reports id 0, so ids cannot tell rows apart.
			return 0L;
		}
		
		public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
		{
			WeiboItem localWeiboItem = (WeiboItem)this.items.get(paramInt);
			// A null item returns the recycled view unchanged, and that view may itself be null.
			if (localWeiboItem == null)
				return paramView;
			// an empty title marks a regular entry, a TitleItem is the "load more" row
			if (localWeiboItem.title.equals(""))
			{
				MessageViewHolder localMessageViewHolder;
				// The tag type is checked because the title row inflates the same layout without
				// setting a tag, so it must not be reused as a message row.
				if ((paramView != null) && (paramView.getTag() != null)
					&& ((paramView.getTag() instanceof MessageViewHolder)))
				{
					localMessageViewHolder = (MessageViewHolder)paramView
						.getTag();
				} else
				{
					localMessageViewHolder = new MessageViewHolder(this);
					paramView = this.inflater.inflate(2130903061, null);
					localMessageViewHolder.avatarView = ((ImageView)paramView
						.findViewById(2131296341));
					localMessageViewHolder.nameView = ((TextView)paramView
						.findViewById(2131296342));
					localMessageViewHolder.contentView = ((TextView)paramView
						.findViewById(2131296343));
					// The title label in the shared layout is hidden for message rows.
					paramView.findViewById(2131296340).setVisibility(8);
					paramView.setTag(localMessageViewHolder);
				}
				// An empty avatar url hides the avatar. Otherwise the image is requested at a 32
				// dp square converted to pixels.
				if (!localWeiboItem.user.avatarUrl.equals(""))
				{
					localMessageViewHolder.avatarView.setVisibility(0);
					int j = BitmapUtil.dipToPx(this.activity, 32.0F);
					this.activity.imageLoader.loadImage(this.activity, AppUtil
						.getImageUrl(this.activity, localWeiboItem.user.avatarUrl, j, j),
						localMessageViewHolder.avatarView, this.activity.defaultImage, 0, 0,
						null, 0);
					localMessageViewHolder.avatarView
						.setOnClickListener(new NameClickListener(this,
							localWeiboItem));
				} else
				{
					localMessageViewHolder.avatarView.setVisibility(8);
				}
				if (!localWeiboItem.user.name.equals(""))
				{
					localMessageViewHolder.nameView.setVisibility(0);
					localMessageViewHolder.nameView.setText(localWeiboItem.user.name);
					localMessageViewHolder.nameView
						.setOnClickListener(new NameClickListener(this,
							localWeiboItem));
				} else
				{
					localMessageViewHolder.nameView.setVisibility(8);
				}
				if ((localWeiboItem.contents != null)
					&& (localWeiboItem.contents.size() != 0))
				{
					localMessageViewHolder.contentView.setVisibility(0);
					WeiboDetailPageView.fillContent(this.view, localWeiboItem.contents,
						localMessageViewHolder.contentView);
				} else
				{
					localMessageViewHolder.contentView.setVisibility(8);
				}
			} else if ((localWeiboItem instanceof TitleItem))
			{
				// Title rows are inflated fresh every time. A non-empty title on an item that is
				// not a TitleItem matches neither branch, so the recycled view is returned as it
				// is.
				paramView = this.inflater.inflate(2130903061, null);
				TextView localTextView = (TextView)paramView
					.findViewById(2131296340);
				localTextView.setTextColor(this.view.getResources().getColor(2131230756));
				localTextView.setVisibility(0);
				paramView.findViewById(2131296341).setVisibility(8);
				paramView.findViewById(2131296342).setVisibility(8);
				paramView.findViewById(2131296343).setVisibility(8);
				localTextView.setText(localWeiboItem.title);
				paramView.setOnClickListener(new LoadMoreClickListener(this));
			}
			return paramView;
		}
	}
