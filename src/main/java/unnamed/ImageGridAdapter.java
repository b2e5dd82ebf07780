/*
 * Backs a grid of ActionItem entries in the image viewer, showing each one as an icon and caption.
 * A click listener is attached by menuType: 100 returns to the main page and 105 retries loading
 * the image. Row views are reused through an ImageGridViewHolder stored as the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.ImageViewerActivity;
import cn.ralrotra.client2605853.R;

import java.util.ArrayList;

//图像预览项适配器类
public final class ImageGridAdapter extends BaseAdapter {
	Context context;
	private ArrayList items;
	//适配器子视图填充器
	private LayoutInflater inflater;
	final ImageViewerActivity activity;

	public ImageGridAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;

		//获取上下文的默认填充器
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	/**
	 * The id is the position itself.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageGridViewHolder holder;
		// A view is reused only when its tag is an ImageGridViewHolder. The instanceof test alone
		// already rejects a null tag, and any other view is replaced by a freshly inflated row.
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ImageGridViewHolder)) {
			//实例化列表项控制器
			convertView = inflater.inflate(R.layout.imagegridrow, null);
			holder = new ImageGridViewHolder(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.imagegridrow_image);
			holder.textView = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (ImageGridViewHolder) convertView.getTag();
		}
		//设置图标和标题
		ActionItem item = (ActionItem) items.get(position);
		// For any menuType other than 100 or 105, no icon, text or listener is set here.
		switch (item.menuType) {
		case 100:
			//首页
			holder.imageView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.icon_mainlink));
			holder.textView.setText(this.activity.getResources().getString(R.string.toolbar_mainlink));
			// A new listener object is created on each bind, and it reaches the activity and
			// context through this adapter.
			convertView.setOnClickListener(new MainLinkClickListener(this));
			break;
		case 105:
			//重试
			holder.imageView.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.icon_imageretry));
			holder.textView.setText(activity.getResources().getString(R.string.image_retry));
			convertView.setOnClickListener(new ImageRetryClickListener(this));
			break;
		}
		return convertView;
	}
	
}
