/*
 * Adapts the message list held by WeShopMessageHistroyListView. It reads that list and its hasMore
 * flag on every call, so it reflects the list view's changes after notifyDataSetChanged. Message
 * rows are built in code and recycled through a MessageHolder tag. The optional extra row is
 * rebuilt each time and carries a ShowLoadingClickListener.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopMessageHistroyListView;

/**
 * The rows of the messages with a user: each message (its picture, content and time) opens the
 * preview panel; while older pages are left, a last "more" row loads the next.
 */
public final class HistoryPreviewPanel extends BaseAdapter {
	final BaseActivity activity;
	final WeShopMessageHistroyListView listView;

	public HistoryPreviewPanel(BaseActivity activity,WeShopMessageHistroyListView listView){
		this.activity=activity;
		this.listView=listView;
	}

	@Override
	public int getCount(){
		// Adds one position when hasMore is true: 20 messages with more left give 21 rows, and the
		// last of them is the more row.
		return WeShopMessageHistroyListView.getMessages(listView).size()+(WeShopMessageHistroyListView.hasMore(listView)?1:0);
	}

	@Override
	public Object getItem(int position){
		// Positions past the messages give null, which marks the more row for getItemViewType and
		// getView.
		return position<WeShopMessageHistroyListView.getMessages(listView).size()?WeShopMessageHistroyListView.getMessages(listView).get(position):null;
	}

	@Override
	public long getItemId(int position){
		return position;
	}

	@Override
	public int getViewTypeCount(){
		// Two view types keep ListView from handing a more row to a message row as convertView,
		// because a message row's tag must be a MessageHolder.
		return 2;
	}

	@Override
	public int getItemViewType(int position){
		return getItem(position)==null?1:0;
	}

	@Override
	public View getView(int position,View convertView,ViewGroup parent){
		HistoryMessage message=(HistoryMessage)getItem(position);
		if(message==null){
			LinearLayout more=new LinearLayout(activity);
			more.setGravity(Gravity.CENTER);
			ProgressBar progress=new ProgressBar(activity);
			progress.setId(R.id.more_progress);
			progress.setVisibility(View.GONE);
			more.addView(progress);
			TextView text=new TextView(activity);
			text.setText(R.string.message_more);
			more.addView(text);
			more.setOnClickListener(new ShowLoadingClickListener(this));
			return more;
		}
		MessageHolder holder;
		if(convertView==null){
			// 48 dp converted to pixels, for example 96 px at a density of 2.0.
			int size=(int)(48*activity.getResources().getDisplayMetrics().density);
			LinearLayout row=new LinearLayout(activity);
			row.setGravity(Gravity.CENTER_VERTICAL);
			holder=new MessageHolder(listView);
			holder.icon=new ImageView(activity);
			row.addView(holder.icon,new LinearLayout.LayoutParams(size,size));
			LinearLayout texts=new LinearLayout(activity);
			texts.setOrientation(LinearLayout.VERTICAL);
			holder.title=new TextView(activity);
			texts.addView(holder.title);
			holder.subtitle=new TextView(activity);
			texts.addView(holder.subtitle);
			// Zero width with weight 1 makes the texts take the space between the icon and the
			// arrow.
			row.addView(texts,new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,1));
			holder.arrow=new ImageView(activity);
			holder.arrow.setImageResource(R.drawable.message_arrow);
			row.addView(holder.arrow);
			row.setTag(holder);
			convertView=row;
		}
		holder=(MessageHolder)convertView.getTag();
		holder.title.setText(message.content);
		holder.subtitle.setText(message.time.format());
		activity.imageLoader.loadImage(activity,AppUtil.getImageUrl(activity,message.imageUrl,0,0),holder.icon,activity.defaultImage,0,0,null,0);
		// A new listener on every bind, because a recycled row must open the message it now shows.
		convertView.setOnClickListener(new PreviewClickListener(this,message));
		return convertView;
	}
}
