/*
 * Adapter that feeds the grid view's content list into square image cells. Each cell is a
 * MyGridImageView, sized on both sides to the grid's image width. Its picture is loaded through
 * the activity's image loader at that size, and a tap goes to a listener that holds the cell's
 * item.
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

public final class GridImageAdapter2 extends BaseAdapter {
	private CListGridView listView;
	ArrayList imageList;
	BaseActivity context;

	GridImageAdapter2(CListGridView listView, BaseActivity context) {
		this.listView = listView;
		this.imageList = CListGridView.getContentList(listView);
		this.context = context;
	}

	@Override
	public final int getCount() {
		return imageList.size();
	}

	@Override
	public final Object getItem(int position) {
		return imageList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ContentItem item = (ContentItem) imageList.get(position);
		// A null slot returns convertView unchanged, which can itself be null.
		if (item == null)
			return convertView;
		MyGridImageView imageView;
		// Only new cells get layout params, because a recycled view keeps its size; for example,
		// an image width of 120 gives a 120 by 120 cell.
		if (convertView == null) {
			imageView = new MyGridImageView(this.context, true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getImageWidth(listView),
					CListGridView.getImageWidth(listView)));
			imageView.setAdjustViewBounds(false);
		} else
			imageView = (MyGridImageView) convertView;

		// The URL asks for the image at the cell's width in both dimensions, and the activity's
		// default image is passed to the loader as well.
		context.imageLoader.loadImage(this.context, AppUtil
				.getImageUrl(this.context, item.imageUrl, CListGridView.getImageWidth(listView),
						CListGridView.getImageWidth(listView)), imageView,
				this.context.defaultImage, 0, 0, null, 0);

		imageView.setClickable(true);
		// A fresh listener is set on every bind, so that a recycled view opens its new item rather
		// than the one it showed before.
		imageView.setOnClickListener(new GridImageClickListener(this, item));

		return imageView;
	}
}
