/*
 * Shows each ContentItem of the grid view's alternate list as a square MyGridImageView. Each cell
 * is sized by the grid's image width and its image is loaded at that size.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.component.MyGridImageView;
import cn.ralrotra.client2605853.view.CListGridView;

import java.util.ArrayList;

/** The cells of a grid that shows groups: each group's image, square. */
final class GridImageAltAdapter extends BaseAdapter {
	private CListGridView view;
	private BaseActivity context;
	/**
	 * Taken once from the grid view at construction, so later changes show only if they are made
	 * to this same list.
	 */
	ArrayList items;

	GridImageAltAdapter(CListGridView view,BaseActivity context){
		this.view=view;
		this.context=context;
		this.items=CListGridView.getAltItems(view);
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
	public final View getView(int position,View convertView,ViewGroup parent){
		MyGridImageView imageView=(MyGridImageView)convertView;
		int width=CListGridView.getImageWidth(view);
		// A recycled cell keeps the layout params it was created with, so a new image width
		// reaches only new cells.
		if(imageView==null){
			imageView=new MyGridImageView(context,true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(width,width));
		}
		context.imageLoader.loadImage(context,AppUtil.getImageUrl(context,((ContentItem)items.get(position)).imageUrl,width,width),
				imageView,context.defaultImage,0,0,null,0);
		return imageView;
	}
}
