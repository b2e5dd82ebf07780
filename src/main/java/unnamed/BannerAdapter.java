/*
 * Supplies item views for a CListGalleryView list of content items. getView chooses a layout for
 * each item: style type 1 draws a goods card with image, title, price and struck-through old
 * price. Every other item, including one without a style, draws a banner with image, title and
 * subtitle. Each layout keeps its views in its own holder class stored as the view tag, so a
 * recycled view is reused only when its tag matches the layout needed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.CListGalleryView;

import java.util.ArrayList;

/**
 * 大图广告轮播列表适配器
 */
public final class BannerAdapter extends BaseAdapter {

	private CListGalleryView galleryView;
	private LayoutInflater inflater;
	private BaseActivity activity;
	/**
	 * Read from CListGalleryView.getContentItems once in the constructor; count, items and views
	 * all come from this list.
	 */
	ArrayList items;

	/**
	 * 构造方法
	 * @param galleryView 拥有者
	 * @param context 锁入上下问
	 */
	public BannerAdapter(CListGalleryView galleryView, BaseActivity context) {
		super();
		this.galleryView = galleryView;
		items = CListGalleryView.getContentItems(galleryView);
		activity = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
	 * @return 值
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
	 * 获取项目试图
	 * @return 试图
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ContentItem item = (ContentItem) items.get(position);
		// Set only by the type 1 case; when it stays false, the banner layout below is used.
		boolean useDefaultImplement = false;
		if (item.style != null && item.style.type != 0) {
			switch (item.style.type) {
				case 1: {
					useDefaultImplement = true;
					GalleryItemHolder holder;
					// The instanceof check stops a recycled banner view from being cast to the
					// goods holder.
					if (view != null && view.getTag() != null && view.getTag() instanceof GalleryItemHolder) {
						holder = (GalleryItemHolder) view.getTag();
					} else {
						holder = new GalleryItemHolder(this);
						view = inflater.inflate(R.layout.view_gallery, null);
						holder.image = (ImageView) view.findViewById(R.id.cover);
						holder.title = (TextView) view.findViewById(R.id.title);
						holder.price = (TextView) view.findViewById(R.id.price);
						holder.oldPrice = (TextView) view.findViewById(R.id.priceOld);
						// Runs only when the view is inflated; on a 1080-pixel-wide screen the
						// title gets 1080*3/5 = 648 pixels.
						holder.title.getLayoutParams().width = activity.screenWidth * 3 / 5;
						view.setTag(holder);
					}
					// The goods fields are compared with equals, so each must be non-null; an
					// empty string hides its view.
					if (!item.style.goods.image.equals("")) {
						holder.image.setVisibility(View.VISIBLE);
						// The image is square, using the gallery image width for both sides.
						holder.image.getLayoutParams().width = CListGalleryView.getImageWidth(galleryView);
						holder.image.getLayoutParams().height = CListGalleryView.getImageWidth(galleryView);
						activity.imageLoader.loadImage(activity, AppUtil.getImageUrl(activity,  item.style.goods.image, CListGalleryView.getImageWidth(galleryView), 0), holder.image, activity.defaultImage, CListGalleryView.getImageWidth(galleryView), 0, null, 0);
					} else {
						holder.image.setVisibility(View.GONE);
					}
					if (!item.style.goods.title.equals("")) {
						holder.title.setVisibility(View.VISIBLE);
						holder.title.setText(Html.fromHtml(item.style.goods.title));
					} else {
						holder.title.setVisibility(View.GONE);
					}
					if (!item.style.goods.price.equals("")) {
						holder.price.setVisibility(View.VISIBLE);
						// app_money_style picks the price format: "0" puts common_bi before the
						// raw price, and "2" formats it with BitmapUtil.formatPrice and adds 円
						// after it. Any other value puts common_bi before the formatted price.
						if (activity.getString(R.string.app_money_style).equals("0")) {
							holder.price.setText(activity.getString(R.string.common_bi) + item.style.goods.price);
						} else if (activity.getString(R.string.app_money_style).equals("2")) {
							String price = BitmapUtil.formatPrice(item.style.goods.price);
							holder.price.setText(price + "円");
						} else {
							String price = BitmapUtil.formatPrice(item.style.goods.price);
							holder.price.setText(activity.getString(R.string.common_bi) + price);
						}
					} else {
						holder.price.setVisibility(View.GONE);
					}
					// An old price of "0" or empty is hidden; otherwise it gets the common_bi
					// prefix and stays unformatted, whatever the money style.
					if (!item.style.goods.oldPrice.equals("0") && !item.style.goods.oldPrice.equals("")) {
						holder.oldPrice.setVisibility(View.VISIBLE);
						holder.oldPrice.setText(activity.getString(R.string.common_bi) + item.style.goods.oldPrice);
						holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					} else {
						holder.oldPrice.setVisibility(View.GONE);
					}
					break;
				}
			}
		}
		//renderer method of default
		if (! useDefaultImplement) {
			AppUtil.logDebug("大图轮播列表 view new");
			BannerItemHolder holder;
			// Same check as in the goods case, so a recycled goods card is not cast to the banner
			// holder.
			if (view != null && view.getTag() != null && view.getTag() instanceof BannerItemHolder) {
				holder = (BannerItemHolder) view.getTag();
			} else {
				holder = new BannerItemHolder(this);
				view = inflater.inflate(R.layout.view_banner, null);
				holder.image = (ImageView) view.findViewById(R.id.cover);
				// The minimum size is set only at inflation, using the gallery image width for
				// both sides.
				holder.image.setMinimumHeight(CListGalleryView.getImageWidth(galleryView));
				holder.image.setMinimumWidth(CListGalleryView.getImageWidth(galleryView));
				holder.title = (TextView) view.findViewById(R.id.title);
				holder.subtitle = (TextView) view.findViewById(R.id.date);
				view.setTag(holder);
			}
			// The banner image is loaded with no empty check on imageUrl, sized by the gallery's
			// image width and height.
			activity.imageLoader.loadImage(activity, AppUtil.getImageUrl(activity, item.imageUrl, CListGalleryView.getImageWidth(galleryView), CListGalleryView.getImageHeight(galleryView)), holder.image, activity.defaultImage, 0, 0, null, 0);
			if (!item.title.equals("")) {
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(Html.fromHtml(item.title));
			} else {
				holder.title.setVisibility(View.GONE);
			}
			if (!item.subtitle.equals("")) {
				holder.subtitle.setVisibility(View.VISIBLE);
				holder.subtitle.setText(Html.fromHtml(item.subtitle));
			} else {
				holder.subtitle.setVisibility(View.GONE);
			}
		}
		return view;
	}
	
}
