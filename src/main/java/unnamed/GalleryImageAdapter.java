/*
 * Supplies one ImageView for each gallery item of a CListGalleryView, sized to the gallery's image
 * width and height and loaded from the item's image URL. Each bind attaches a
 * GalleryImageClickListener for that item, which reloads the gallery with the item's extra
 * parameters.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.view.CListGalleryView;

import java.util.ArrayList;

/**
 * 图文消息适配器
 */
public final class GalleryImageAdapter extends BaseAdapter {

	final CListGalleryView galleryView;
	private BaseActivity activity;
	/**
	 * Read from CListGalleryView.getGalleryItems once in the constructor.
	 */
	ArrayList items;

	/**
	 * 构造方法
	 * @param view 图文消息控制器
	 * @param context 锁定上下文
	 */
	public GalleryImageAdapter(CListGalleryView view, BaseActivity context) {
		super();
		galleryView = view;
		items = CListGalleryView.getGalleryItems(view);
		activity = context;
	}
	
	/**
	 * 获取项目数量
	 */
	@Override
	public final int getCount() {
		return items.size();
	}

	/**
	 * 获取项目
	 * @return 项目
	 */
	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}
	
	/**
	 * 获取项目ID
	 * @return ID
	 */
	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * 获取试图
	 * @return 试图
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView view;
		if (convertView == null) {
			// A null item returns null here only when convertView is null.
			if ((ContentItem) items.get(position) == null) {
				return null;
			}
			view = new ImageView(activity);
			view.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getImageWidth(galleryView), CListGalleryView.getImageHeight(galleryView)));
			view.setAdjustViewBounds(false);
			// CENTER with adjustViewBounds off shows the image unscaled in the middle of the
			// fixed-size cell.
			view.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			view = (ImageView) convertView;
		}
		final ContentItem item = (ContentItem) items.get(position);
		activity.imageLoader.loadImage(activity, AppUtil.getImageUrl(activity, item.imageUrl, CListGalleryView.getImageWidth(galleryView), CListGalleryView.getImageHeight(galleryView)), view, activity.defaultImage, 0, 0, null, 0);
		view.setClickable(true);
		// A new listener replaces the old one on each bind, so a recycled view opens the item now
		// at its position.
		view.setOnClickListener(new GalleryImageClickListener(this, item));
		return view;
	}
	
}
