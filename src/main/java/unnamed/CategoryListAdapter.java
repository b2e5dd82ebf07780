package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.CListGalleryView;

import java.util.ArrayList;

/**
 * 采收分类列表适配器
 */
public final class CategoryListAdapter extends BaseAdapter {

	final CListGalleryView galleryView;
	private LayoutInflater inflater;
	private ArrayList items;

	/**
	 * 构造方法
	 * @param galleryView 采收器展示控制器
	 * @param list 列表
	 */
	public CategoryListAdapter(CListGalleryView galleryView, ArrayList list) {
		super();
		this.galleryView = galleryView;
		items = list;
		inflater = (LayoutInflater) CListGalleryView.getActivity(galleryView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
	 * @param position 位置
	 * @return 项目
	 */
	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * 获取项目ID
	 * @param position 位置
	 * @return ID
	 */
	@Override
	public final long getItemId(int position) {
		// Item ids are plain positions.
		return position;
	}

	/**
	 * 获取试图
	 * @param position 位置
	 * @param convertView 保存可重用
	 * @param parent 父节点
	 * @return 试图
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ActionItem item = (ActionItem) items.get(position);
		// For a null item the recycled view is returned as it is, which can be null.
		if (item == null) {
			return view;
		}
		CategoryHolder holder;
		// Any tagged view is taken to hold a CategoryHolder.
		if (view != null && view.getTag() != null) {
			holder = (CategoryHolder) view.getTag();
		} else {
			holder = new CategoryHolder(this);
			view = inflater.inflate(R.layout.view_category_item, null);
			holder.text = (TextView) view.findViewById(R.id.text);
			holder.icon = (ImageView) view.findViewById(R.id.drop);
			view.setTag(holder);
		}
		// Only the position equal to the selected category index gets the focused color.
		if (CListGalleryView.getSelectedCategory(galleryView) == position) {
			holder.text.setTextColor(galleryView.getResources().getColor(R.color.category_text_focused));
		} else {
			holder.text.setTextColor(galleryView.getResources().getColor(R.color.category_text));
		}
		// Type 10 shows drop_top and type 11 drop_end; any other type clears the icon of a
		// recycled view.
		if (item.actionType == 10) {
			holder.icon.setImageResource(R.drawable.drop_top);
		} else if (item.actionType == 11) {
			holder.icon.setImageResource(R.drawable.drop_end);
		} else {
			holder.icon.setImageDrawable(null);
		}
		holder.text.setText(item.title);
		// The listener sits on the text view, not the row, and is replaced on each bind so it
		// points to this position's item.
		holder.text.setOnClickListener(new CategoryClickListener(this, item));
		return view;
	}
	
}
