/*
 * List adapter for the share screen that renders each ShareItem as an item_more row with its icon
 * resource and label. Rows are recycled. A new row is inflated only when the list passes no view,
 * and its ImageView and TextView are then cached in a ShareItemViewHolder stored as the view's
 * tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.ShareActivity;

import java.util.List;

public final class ShareAdapter extends BaseAdapter {
		private ShareActivity activity;
	    private Context context;
		private List items;
	    private LayoutInflater inflater;
	    
	    
		public ShareAdapter(ShareActivity activity,Context context, List items) {
			this.activity = activity;
			this.context = context;
			this.items = items;
			this.inflater = LayoutInflater.from(this.context);
		}
	    
		public final int getCount() {
			return this.items.size();
		}

		public final Object getItem(int index) {
			return this.items.get(index);
		}

		public final long getItemId(int index) {
			// The position doubles as the id, because items carry no id of their own.
			return index;
		}

		public final View getView(int index, View view, ViewGroup parent) {
			ShareItemViewHolder viewHolder;

			if (view == null) {
				viewHolder = new ShareItemViewHolder(activity);
				view = this.inflater.inflate(R.layout.item_more, null);
				viewHolder.icon = (ImageView) view.findViewById(R.id.IconImageView);
				viewHolder.label = (TextView) view.findViewById(R.id.LabelTextView);
				view.setTag(viewHolder);
			} else {
				// A recycled row was created by this adapter, so its tag holds a
				// ShareItemViewHolder.
				viewHolder = (ShareItemViewHolder) view.getTag();
			}
			viewHolder.icon.setImageResource(( ( ShareItem ) this.items.get(index)).iconRes);
			viewHolder.label.setText(( ( ShareItem ) this.items.get(index)).label);

			return view;
		}
	}
