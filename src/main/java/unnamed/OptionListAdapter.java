/*
 * Supplies the option list rows. Each OptionItem becomes a title with an icon resource looked up
 * by name, a click listener chosen by the item's type and a touch listener tied to its position.
 * Row views are reused through an OptionViewHolder kept as the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.OptionListActivity;
import cn.ralrotra.client2605853.R;

import java.util.ArrayList;

// 设置列表适配器类
public final class OptionListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	// 焦点列表项
	ArrayList items = new ArrayList();
	// 焦点列表活动
	final OptionListActivity activity;

	public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items) {

		this.activity = activity;
		this.items = items;

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// The id is the item's type code, not its position.
		return ((OptionItem) items.get(position)).type;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		OptionItem option = (OptionItem) items.get(position);
		// A null item returns convertView unchanged, which can itself be null.
		if (option == null) {
			return convertView;
		}
		OptionViewHolder holder;
		// A view is inflated when none is given or when it has no tag. Otherwise its tag is cast
		// to an OptionViewHolder.
		if (convertView == null || convertView.getTag() == null) {
			holder = new OptionViewHolder(this);
			// 填充列表项布局
			convertView = inflater.inflate(R.layout.optionlistrow, null);
			// 获取标题视图
			holder.titleView = (TextView) convertView.findViewById(R.id.btn_option);
			// 获取图标视图
			holder.iconView = (ImageView) convertView.findViewById(R.id.option_icon);
			convertView.setTag(holder);
		} else {
			holder = (OptionViewHolder) convertView.getTag();
		}
		// 设置文本值
		holder.titleView.setText(option.title);
		// 设置图标
		if (activity.showIcons) {
			// With icons on, position 0 uses icon_menu0 and positions 1 to 5 skip one number, so
			// position 2 uses icon_menu3. Rows past 5 get no icon set here.
			switch (position) {
			case 0:
				holder.iconView
						.setImageResource(BitmapUtil.getResourceId(activity, "icon_menu" + position));
				break;
			case 1:
				holder.iconView.setImageResource(BitmapUtil.getResourceId(activity,
						"icon_menu" + (position + 1)));
				break;
			case 2:
				holder.iconView.setImageResource(BitmapUtil.getResourceId(activity,
						"icon_menu" + (position + 1)));
				break;
			case 3:
				holder.iconView.setImageResource(BitmapUtil.getResourceId(activity,
						"icon_menu" + (position + 1)));
				break;
			case 4:
				holder.iconView.setImageResource(BitmapUtil.getResourceId(activity,
						"icon_menu" + (position + 1)));
				break;
			case 5:
				holder.iconView.setImageResource(BitmapUtil.getResourceId(activity,
						"icon_menu" + (position + 1)));
				break;
			}
		} else {
			// With icons off, the name is icon_menu plus the position, so position 2 uses
			// icon_menu2.
			holder.iconView.setImageResource(BitmapUtil.getResourceId(activity,
					"icon_menu" + position));
		}
		// Types 1 to 7 each get their own listener, and any other type gets no click listener.
		switch (option.type) {
		case 1:
			convertView.setOnClickListener(new OptionClickListener1(this));
			break;
		case 2:
			// 离线数据设置，启动相应的活动
			convertView.setOnClickListener(new LocalSettingsClickListener(this));
			break;
		case 3:
			// 应用升级
			convertView.setOnClickListener(new UpdateCheckClickListener(this));
			break;
		case 4:
			convertView.setOnClickListener(new OptionClickListener4(this));
			break;
		case 5:
			convertView.setOnClickListener(new OptionClickListener5(this));
			break;
		case 6:
			convertView.setOnClickListener(new OptionClickListener6(this));
			break;
		case 7:
			convertView.setOnClickListener(new OptionClickListener7(this));
			break;
		}
		// A new touch listener carrying this row's position is set on every bind, replacing any
		// earlier one on a reused view.
		convertView.setOnTouchListener(new OptionTouchListener(this, position));
		// 设置焦点列表背景
		activity.listView.setBackgroundResource(R.drawable.more_background);
		return convertView;
	}

}
