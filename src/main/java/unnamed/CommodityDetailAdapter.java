/*
 * Feeds the commodity list of a detail page into an adapter-backed list. The items are fetched
 * from the detail view once, in the constructor. Each row is inflated from the displayitem2 layout
 * and reused through a holder stored in the row's tag. Images load through the activity's shared
 * image loader, and every bind attaches a click listener for that row's item.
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
import cn.ralrotra.client2605853.view.CommodityDetailPageView;

import java.util.ArrayList;

/**
 * 商品详情列表页的adapter类，控制列表项内视图的加载
 * 
 */
public final class CommodityDetailAdapter extends BaseAdapter {
	
	/**
	 * Supplies the inflater service, the image loader, the default image and the context for pixel
	 * conversion.
	 */
	BaseActivity activity;
	/**
	 * Raw list whose elements getView casts to CommodityItem, so any other element type fails when
	 * its row is shown.
	 */
	private ArrayList items;
	private LayoutInflater inflater;

	public CommodityDetailAdapter(CommodityDetailPageView detailView, BaseActivity activity) {
		this.activity = activity;
		this.inflater = (LayoutInflater) this.activity.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		this.items = CommodityDetailPageView.getCommodityItems(detailView);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder2 holder;// 列表缓存器
		CommodityItem item = (CommodityItem) items.get(position);
		View view = convertView;
		// A null item returns convertView untouched, which may itself be null.
		if (item != null) {
			// 如果存在缓存则读取缓存数据,否则重新生成视图
			if (view == null || view.getTag() == null) {
				holder = new ItemViewHolder2(this, (byte) 0);
				view = inflater.inflate(R.layout.displayitem2, null);
				holder.icon = (ImageView) view.findViewById(R.id.itemlogo);
				holder.title = (TextView) view.findViewById(R.id.itemname);
				view.setTag(holder);// 保存缓存器
			} else {
				holder = (ItemViewHolder2) view.getTag();
			}
			if (!item.imageUrl.equals("")) {
				// The 96dp size is converted to pixels and requested as both width and height of
				// the server image.
				int size = BitmapUtil.dipToPx(this.activity, 96f);
				this.activity.imageLoader.loadImage(activity,
						AppUtil.getImageUrl(activity, item.imageUrl, size, size),
						holder.icon, this.activity.defaultImage, 0, 0, null, 0);
			} else {
				// No image: a recycled row drops its earlier picture and its pending load.
				holder.icon.setTag(null);
				holder.icon.setImageDrawable(null);
			}
			// Both branches set the text, so a recycled row never keeps the title of the item it
			// showed before.
			if (!item.text.equals("")) {
				holder.title.setText(item.text);
			} else {
				holder.title.setText("");
			}
			// A new listener on each bind keeps the click tied to the item now shown, not the one
			// the recycled row held earlier.
			view.setOnClickListener(new CommodityItemClickListener(this, item));
		}
		return view;
	}
	
}
