/*
 * Fills the bottom menu from a list of ActionItem objects. Each cell shows a title, an optional
 * icon and, for the cart cell, the count held in MyApplication.cartCount. Clicks go to
 * OptionListClickListener for the option-list type and to ItemClickListener for every other type,
 * and both are given this adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2605853.MyApplication;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.main;

/**
 * The bottom menu: one cell an action, the cart (type 250) with the number of items in it.
 */
public final class CartAdapter extends BaseAdapter {
	final main activity;
	final Context context;
	private ArrayList items;
	private ImageLoader imageLoader;

	public CartAdapter(main activity,Context context,ArrayList items){
		this.activity=activity;
		this.context=context;
		this.items=items;
		// One loader is made per adapter and used for every cell's icon.
		this.imageLoader=new ImageLoader(context);
	}

	public int getCount(){
		return items.size();
	}

	public Object getItem(int position){
		return items.get(position);
	}

	public long getItemId(int position){
		return position;
	}

	public View getView(int position,View view,ViewGroup parent){
		// items must hold ActionItem objects, or this cast throws.
		ActionItem item=(ActionItem)items.get(position);
		// A recycled cell is reused as it is, and its title, badge and listener are set again
		// below.
		if(view==null)
			view=LayoutInflater.from(context).inflate(R.layout.bottom_item,null);
		((TextView)view.findViewById(R.id.bottom_title)).setText(item.title);
		if(!item.iconUrl.equals(""))
			imageLoader.loadImage(context,item.iconUrl,(ImageView)view.findViewById(R.id.bottom_icon),null,0,0,null,0);
		TextView badge=(TextView)view.findViewById(R.id.bottom_badge);
		// The badge shows only on the cart cell and only when the count is at least 1, so a
		// cartCount of 0 hides it even there.
		badge.setVisibility(item.actionType==250&&MyApplication.cartCount>0?View.VISIBLE:View.GONE);
		badge.setText(String.valueOf(MyApplication.cartCount));
		// A fresh listener is made on every bind, so a recycled cell never keeps the previous
		// item.
		view.setOnClickListener(item.actionType==ActionItem.TYPE_OPTION_LIST?new OptionListClickListener(this):new ItemClickListener(this,item));
		return view;
	}
}
