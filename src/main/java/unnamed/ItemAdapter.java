/*
 * Adapter over ActionGroup items that shows each as an image with an optional title, sized from
 * the screen width and config. The constructor fixes one cell size for all items. getView inflates
 * module_item only for a fresh row and stores its image and title views in an ItemViewHolder tag.
 * It then picks an image URL, loads it through the page's image loader at that size and fills the
 * title. Mode 2 hides the title row. Modes 0, 1 and 3 follow config.hideTitle, but only modes up
 * to 1 set title text.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.component.ModulePageLayout;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter{
	private ArrayList items;	
	private int mode = 0;
	private int itemWidth;
	private int itemHeight;
	private Context context;
	private LayoutInflater inflater;
	private ModulePageLayout layout;
	private LayoutConfig config;
	
	public ItemAdapter(ModulePageLayout layout,Context context, ArrayList items, int mode,LayoutConfig config) {

		this.layout = layout;
		this.items = items;
		this.context = context;

		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);// 获得一个LayoutInflater的实例
		
		this.config = config;
		// The screen width is split evenly by column count, and 0 or fewer columns means one
		// full-width cell. Example: 1080 and 4 columns give 270.
		if(config.columns>0)itemWidth = ModulePageLayout.getScreenWidth(layout)/config.columns;
		else itemWidth = ModulePageLayout.getScreenWidth(layout);

		// Height follows the style's aspect ratio with integer division. For width 270, style 2
		// gives 202, style 4 gives 151, styles 0 and 5 give 166, and unknown styles fall back to
		// 4:3.
		switch(config.style){
		case 1://正方
			itemHeight = itemWidth;
			break;
		case 2://4:3
			itemHeight = itemWidth*3/4;
			break;
		case 3://2:1
			itemHeight = itemWidth/2;
			break;
		case 4://16:9
			itemHeight = itemWidth*9/16;
			break;
		case 0://默认
		case 5://黄金比例
			itemHeight = itemWidth*1000/1618;
			break;
		case 7://3:1
			itemHeight = itemWidth/3;
			break;
		case 6://6:1
			itemHeight = itemWidth/6;
			break;
		default:
			itemHeight = itemWidth*3/4;
			break;
		}

		this.mode = mode;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final int getItemWidth() {
		return itemWidth;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionGroup item = (ActionGroup) items.get(position);
		ItemViewHolder holder;

		View view;
		// Size and title visibility are set only when a row is built, because they are the same
		// for every item. A recycled view keeps them through its tagged holder.
		if (convertView == null) {
			holder = new ItemViewHolder(this, (byte) 0);

			view = inflater.inflate(R.layout.module_item, null);
			holder.image = (ImageView) view.findViewById(R.id.ItemImage);
			holder.image.getLayoutParams().width = itemWidth;
			holder.image.getLayoutParams().height = itemHeight;
			holder.text = (TextView) view.findViewById(R.id.ItemText);
			switch (mode) {
			case 0:
			case 1:
			case 3:
				if(!config.hideTitle){
					holder.text.setVisibility(View.VISIBLE);
					holder.text.getLayoutParams().width = itemWidth;
				}else{
					holder.text.setVisibility(View.GONE);
				}
				break;
			case 2:
				holder.text.setVisibility(View.GONE);
				break;
			}
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ItemViewHolder) view.getTag();
		}

		String imgUrl;
		// For a type 2 source with content, a non-empty item imageUrl wins. Otherwise the content
		// image's URL is used, or the thumbnail URL when the content has no image. An empty result
		// means no image.
		if (item.source.type == 2) {
			if (item.source.content != null) {
				if(item.imageUrl.equals("")){
					if(item.source.content.image!=null) {
						if(!item.source.content.image.url.equals("")) {
							imgUrl = item.source.content.image.url;
						}else{
							imgUrl = "";// 没有图像信息
						}
					}else{
						if(!item.source.content.thumbUrl.equals("")) {
							imgUrl = item.source.content.thumbUrl;
						}else{
							imgUrl = "";// 没有图像信息
						}
					}
				}else{
					imgUrl = item.imageUrl;
				}
			}else{
				imgUrl = item.imageUrl;
			}
		}else{
			imgUrl = item.imageUrl;
		}
		// An empty URL skips loading and clears what a recycled view showed, with its pending load.
		if(!imgUrl.equals("")){
			// 加载图像
			ModulePageLayout.getImageLoader(layout).loadImage(context, AppUtil.getImageUrl(context, imgUrl, itemWidth, itemHeight),
					holder.image, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
		}else{
			holder.image.setTag(null);
			holder.image.setImageDrawable(null);
		}
		
		// 显示标题
		if (mode <= 1 && !config.hideTitle) {
			// An empty title hides the text view so the cell shows only its image. Any other title
			// is rendered from HTML.
			if (!item.title.equals("")) {
				holder.text.setVisibility(View.VISIBLE);
				holder.text.setText(Html.fromHtml(item.title));
			} else {
				holder.text.setVisibility(View.GONE);
			}
		}

		return view;
	}
}
