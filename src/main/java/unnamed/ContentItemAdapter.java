/*
 * Binds ContentItem objects from a list to rows inflated from view_banner, and sends row taps to
 * each item's first action. getView stores the row's item in the row's tag. onClick is shared by
 * every row and reads that tag back, so a recycled row always acts for the item it last showed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;

import java.util.ArrayList;

/**
 * The rows of a list (CListView, CListFullView): each item's image, title and summary; a tap on a
 * row opens the item's first action.
 */
public final class ContentItemAdapter extends BaseAdapter implements View.OnClickListener {
	/**
	 * A raw list whose elements must all be ContentItem, because getView and onClick cast them
	 * without checking.
	 */
	ArrayList items;
	private BaseActivity activity;

	ContentItemAdapter(View listView,BaseActivity activity,int style,ArrayList items){
		this.activity=activity;
		this.items=items;
	}

	@Override
	public final int getCount(){
		return items.size();
	}

	@Override
	public final Object getItem(int position){
		return items.get(position);
	}

	@Override
	public final long getItemId(int position){
		return position;
	}

	@Override
	public final View getView(int position,View view,ViewGroup parent){
		ContentItem item=(ContentItem)items.get(position);
		// A recycled row is reused as it is; the image, both texts and the tag are all set again
		// below, so nothing from its old item remains.
		if(view==null)
			view=activity.getLayoutInflater().inflate(R.layout.view_banner,parent,false);
		activity.imageLoader.loadImage(activity,AppUtil.getImageUrl(activity,item.imageUrl,0,0),(ImageView)view.findViewById(R.id.cover),activity.defaultImage,0,0,null,0);
		((TextView)view.findViewById(R.id.title)).setText(item.title);
		((TextView)view.findViewById(R.id.date)).setText(item.subtitle);
		view.setTag(item);
		view.setOnClickListener(this);
		return view;
	}

	@Override
	public final void onClick(View row){
		ContentItem item=(ContentItem)row.getTag();
		if(item.actions.size()>0)
			AlertHelper.openAction(activity,(ActionItem)item.actions.get(0),null);
	}
}
